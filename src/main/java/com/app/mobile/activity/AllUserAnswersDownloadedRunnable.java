package com.app.mobile.activity;

import android.view.View;

/**
 * Every user answer is on the device: the download button gives way to the downloaded one.
 */
class AllUserAnswersDownloadedRunnable implements Runnable {
	final UserAnswerImageListener parent;

	AllUserAnswersDownloadedRunnable(UserAnswerImageListener parent) {
		this.parent = parent;
	}

	/**
	 * After this runs, only the downloaded button of the two is visible.
	 */
	@Override
	public void run() {
		parent.activity.userAnswerDownloadButton.setVisibility(View.GONE);
		parent.activity.userAnswerDownloadNoButton.setVisibility(View.VISIBLE);
	}
}
