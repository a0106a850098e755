package com.v.zy.mobile.dialog;

import android.app.Activity;

import com.v.zy.mobile.listener.AnswerListener2;

/**
 * Shown after an answer upload went through: the energy it earns once it is approved.
 */
public class VZyUploadRemindDialog extends VZyConfirmDialog {
	public VZyUploadRemindDialog(Activity activity, int energy) {
		// energy goes into the text as it is; 5 gives "...获得5活力。".
		super(new AnswerListener2() {
		}, "上传成功", "答案审核通过后，你将获得" + energy + "活力。", true);
	}
}
