package com.app.mobile.activity;

import android.view.View;

/**
 * All standard answers are on the device: the download button gives way to the downloaded one.
 */
class AnswersDownloadedRunnable implements Runnable {
	final ImageDownloadListener parent;

	AnswersDownloadedRunnable(ImageDownloadListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.downloadButton.setVisibility(View.GONE);
		parent.activity.downloadNoButton.setVisibility(View.VISIBLE);
	}
}
