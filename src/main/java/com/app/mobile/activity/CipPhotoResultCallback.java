package com.app.mobile.activity;

import android.graphics.Bitmap;

import org.vwork.mobile.ui.utils.ActivityResultHelper;

/**
 * The CIP photo taken or picked and cropped: kept with its files and shown on the photo button.
 */
class CipPhotoResultCallback implements ActivityResultHelper.Callback {
	final VZyAddBookCIPActivity activity;

	CipPhotoResultCallback(VZyAddBookCIPActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Bitmap bitmap) {
		// The image is kept on the activity first; the button only shows it.
		activity.tempImage.setBitmap(bitmap);
		activity.cover_photo_button.setImageBitmap(bitmap);
	}

	@Override
	public void onError(String message) {
		activity.showMessage("操作失败: " + message);
	}

	@Override
	public void onCancel(int code) {
		// A cancelled pick releases the held image and drops it, so no CIP photo stays kept.
		activity.tempImage.release();
		activity.tempImage = null;
	}
}
