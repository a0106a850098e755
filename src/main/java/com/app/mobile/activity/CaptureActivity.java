package com.app.mobile.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * Barcode scanner: shows the camera preview and decodes its frames with ZXing until one holds a
 * code. The code goes back by the caller's "upload" extra: 0 as the result extra "result", 1 to 4
 * as the notification its caller listens for.
 */
@VLayoutTag(R.layout.activity_capture)
public class CaptureActivity extends AVUMActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
	/**
	 * Indexed by the "upload" extra, which must be 0 to 4; entry 0 is null because 0 returns a
	 * result instead.
	 */
	private static final String[] NOTIFICATIONS = {null, "9042", "9056", "9067", "9068"};

	@VViewTag(R.id.preview_view)
	SurfaceView previewView;

	Camera camera;
	private final MultiFormatReader reader = new MultiFormatReader();

	@Override
	protected void initViews() {
		super.initViews();
		previewView.getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			// One frame per request: a failed decode asks again, so only one frame is decoded at a
			// time.
			camera.setOneShotPreviewCallback(this);
			camera.startPreview();
		} catch (Exception e) {
			showMessage("无法打开相机");
			finish();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// camera is null if opening failed; otherwise the preview stops and the camera is
		// released.
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		try {
			// The luminance source covers the whole preview frame, e.g. 640 by 480 from offset 0,
			// 0, with no crop.
			onDecoded(reader.decode(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText());
		} catch (NotFoundException e) {
			// No code in this frame: ask for one more; without this, scanning stops after the
			// first miss.
			camera.setOneShotPreviewCallback(this);
		}
	}

	private void onDecoded(String code) {
		int upload = getIntent().getIntExtra("upload", 0);
		if (upload == 0) {
			setResult(RESULT_OK, new Intent().putExtra("result", code));
		} else {
			sendNotification(NOTIFICATIONS[upload], code);
		}
		// The screen closes after the first decoded code, whichever way it was sent.
		finish();
	}
}
