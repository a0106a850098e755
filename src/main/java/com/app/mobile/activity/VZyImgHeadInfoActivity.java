package com.app.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.VZyGetPhotoConfig;
import com.v.zy.other.TempImageFiles;
import com.v.zy.other.VZyTitleBackOtherActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.vwork.mobile.ui.utils.ActivityResultHelper;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParams;

/**
 * Changes the user's head photo: take or pick a photo, crop it, turn it, then upload it.
 */
@VLayoutTag(value = R.layout.img_head_info, initParent = true)
public class VZyImgHeadInfoActivity extends VZyTitleBackOtherActivity implements ActivityResultHelper.Callback {
	@VViewTag(R.id.image_view1)
	private ImageView photoView;
	@VViewTag(R.id.btn_rotate)
	private Button rotateButton;
	@VViewTag(R.id.btn_image1)
	private Button cameraButton;
	@VViewTag(R.id.btn_image2)
	private Button albumButton;

	private TempImageFiles files;
	private VParams photoParams;
	/**
	 * The latest result, turned or not. It stays null until one arrives, and the upload refuses
	 * while it is null.
	 */
	private Bitmap photo;

	@Override
	protected void setupViews() {
		super.setupViews();
		setTitleText("修改头像");
		setUploadButtonState(true, "保存");
		files = new TempImageFiles(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == cameraButton || v == albumButton) {
			// Only builds the params; onActivityResult hands them to the helper. Both buttons
			// share the same temp files, and true means the camera.
			photoParams = VZyGetPhotoConfig.createPhotoParams(this, files.getOriginalFile(), files.getCropFile(),
					files.getZoomFile(), v == cameraButton, 300);
		} else if (v == rotateButton && photo != null) {
			// Each tap turns the current photo a further 90 degrees, and onResult replaces it, so
			// four taps bring it back to the start. Width and height swap each time.
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			onResult(Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the helper, which calls back onResult, onError or onCancel on this
		// activity.
		ActivityResultHelper.handleResult(this, photoParams, this, requestCode, resultCode, data);
	}

	@Override
	protected void onUploadClick() {
		if (photo == null) {
			showToast("请先拍照或从相册选择");
			return;
		}
		// The shown bitmap, turns included, is written over the zoom file as JPEG at quality 90,
		// so what is uploaded is what the user sees.
		try (OutputStream out = new FileOutputStream(files.getZoomFile())) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			onError(e.getMessage());
			// When the write fails, nothing is uploaded.
			return;
		}
		// Uploads from the zoom path that was just written.
		AppSession.getRequestManager().updateUserAvatar("h", AppSession.getUser(), files.getZoomPath(),
				new HeadPhotoUploadCallback(this, this));
	}

	@Override
	public void onResult(Bitmap bitmap) {
		photo = bitmap;
		photoView.setImageBitmap(bitmap);
	}

	@Override
	public void onError(String message) {
		showToast("操作失败: " + message);
	}

	@Override
	public void onCancel(int code) {
	}

	@Override
	protected void onDestroy() {
		// The temp files are released before the base teardown.
		files.release();
		super.onDestroy();
	}
}
