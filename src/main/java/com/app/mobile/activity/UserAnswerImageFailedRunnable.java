package com.app.mobile.activity;

import com.v.zy.mobile.dialog.VZyConfirmDialog;

/**
 * A user-answer image failed: asks to download again.
 */
class UserAnswerImageFailedRunnable implements Runnable {
	final UserAnswerImageListener parent;

	UserAnswerImageFailedRunnable(UserAnswerImageListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// Only the retry prompt opens here; no download state is reset.
		parent.activity.openDialog(new VZyConfirmDialog(parent.activity, "下载失败", "请重新下载", true));
	}
}
