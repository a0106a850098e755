/*
 * Handles a photo that was taken or picked on the photo details screen. For a non-null bitmap it
 * records the zoom path and decodes a 230 by 230 preview from that file. It appends the preview to
 * previewBitmaps and passes the list to galleryAdapter. Errors and cancels show a message and
 * reset a capture field.
 */
package com.app.mobile.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import org.vwork.mobile.ui.utils.ActivityResultHelper;

import java.io.File;

class PhotoDetailsPickCallback implements ActivityResultHelper.Callback {
	final VZyPhotoDetailsActivity activity;
	
	PhotoDetailsPickCallback(VZyPhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(Bitmap bitmap) {
		if(bitmap != null) {
			try {
				// The path and the preview are added in turn, so selectedPaths and previewBitmaps
				// grow together on each successful pick.
				activity.selectedPaths.add(activity.photoCapture.getZoomPath());
				Bitmap smallBitmap = activity.selectionHelper.decodeBitmap(activity, Uri.fromFile(new File(activity.photoCapture.getZoomPath())),230, 230);
				activity.previewBitmaps.add(smallBitmap);
				activity.galleryAdapter.setBitmaps(activity.previewBitmaps);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onError(String errorMsg) {
		// On error the photoCapture reference is set to null.
		activity.showMessage("操作失败: " + errorMsg);
		activity.photoCapture = null;
	}

	@Override
	public void onCancel(int resultCode) {
		// Code 2 reports a cancelled image pick, 1 a cancelled photo and 3 a cancelled crop. Other
		// codes show nothing, and photoCaptureSaved is cleared in every case.
		if(resultCode == 2) {
			activity.showMessage("您取消了选择图片");
		} else if(resultCode == 1) {
			activity.showMessage("您取消了拍照");
		} else if(resultCode == 3) {
			activity.showMessage("您取消了裁剪");
		}
		activity.photoCaptureSaved = null;
	}
}
