/*
 * Receives the result of choosing a head photo. A non-null bitmap is shown in headImage, and any
 * exception from that is printed. Errors and cancels show a message and reset photoSize to null.
 */
package com.app.mobile.activity;

import android.graphics.Bitmap;

import org.vwork.mobile.ui.utils.ActivityResultHelper;

class PersonalPhotoCallback implements ActivityResultHelper.Callback {
	final VZyPersonalInfoActivity activity;
	
	PersonalPhotoCallback(VZyPersonalInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Bitmap bitmap) {
		if (bitmap != null) {
			try {
				activity.headImage.setImageBitmap(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onError(String errorMsg) {
		activity.showMessage("操作失败: " + errorMsg);
		activity.photoSize = null;
	}

	@Override
	public void onCancel(int resultCode) {
		// Code 2 reports a cancelled image pick, 1 a cancelled photo and 3 a cancelled crop. Any
		// other code shows nothing but still clears photoSize.
		if(resultCode == 2) {
			activity.showMessage("您取消了选择图片");
		} else if(resultCode == 1) {
			activity.showMessage("您取消了拍照");
		} else if(resultCode == 3) {
			activity.showMessage("您取消了裁剪");
		}
		activity.photoSize = null;
	}
}
