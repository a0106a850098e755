package com.app.mobile.activity;

import android.view.View;

/**
 * Some user answers are on the device, others not yet: the download button stays for the rest.
 */
class UserAnswersDownloadedRunnable implements Runnable {
	final UserAnswerImageListener parent;

	/**
	 * Keeps the listener only to reach its activity's two download buttons when this runs.
	 */
	UserAnswersDownloadedRunnable(UserAnswerImageListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// Shows the download button and hides the no-download one.
		parent.activity.userAnswerDownloadButton.setVisibility(View.VISIBLE);
		parent.activity.userAnswerDownloadNoButton.setVisibility(View.GONE);
	}
}
