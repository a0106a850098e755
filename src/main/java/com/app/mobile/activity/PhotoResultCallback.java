package com.app.mobile.activity;

import android.graphics.Bitmap;

import org.vwork.mobile.ui.utils.ActivityResultHelper;

/**
 * The cover photo taken or picked and cropped: kept with its files and shown on the photo button.
 */
class PhotoResultCallback implements ActivityResultHelper.Callback {
	final VZyAddBookCoverActivity activity;

	PhotoResultCallback(VZyAddBookCoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Bitmap bitmap) {
		// The capture keeps the bitmap first, then the button shows the same bitmap.
		activity.photoCapture.setBitmap(bitmap);
		activity.coverPhotoButton.setImageBitmap(bitmap);
	}

	@Override
	public void onError(String message) {
		activity.showMessage("操作失败: " + message);
	}

	@Override
	public void onCancel(int code) {
		// After a cancel, photoCapture is null, so it must be set again before the next result or
		// cancel reaches this callback.
		activity.photoCapture.release();
		activity.photoCapture = null;
	}
}
