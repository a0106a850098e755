package com.app.mobile.activity;

import android.graphics.Bitmap;

import org.vwork.mobile.ui.utils.ActivityResultHelper;

/**
 * A question photo taken or picked and cropped: kept in the slot being picked and shown on its
 * button; a cancel drops that slot.
 */
class PhotoResultListener implements ActivityResultHelper.Callback {
	final VZyUploadQuestionActivity activity;

	PhotoResultListener(VZyUploadQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Bitmap bitmap) {
		// pickingFirstPhoto chooses the slot; that slot's helper keeps the bitmap and the activity
		// shows it on that slot's button.
		if (activity.pickingFirstPhoto) {
			activity.photo1Helper.setBitmap(bitmap);
			activity.setPhoto1Bitmap(bitmap);
		} else {
			activity.photo2Helper.setBitmap(bitmap);
			activity.setPhoto2Bitmap(bitmap);
		}
	}

	@Override
	public void onError(String message) {
		activity.showMessage("操作失败: " + message);
	}

	@Override
	public void onCancel(int code) {
		// A cancel clears the photo through the activity, whichever slot was being picked.
		activity.clearPhoto();
	}
}
