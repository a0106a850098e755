package com.app.mobile.activity;

import com.v.zy.other.ShareInfoManager;

import org.vwork.mobile.ui.IVTaskHost;

/**
 * A WeChat share of an answer came back: reports it (WeChat mode and share kind set before the
 * share) on the UI thread.
 */
class AnswerNotifyThread extends Thread {
	final IVTaskHost activity;

	AnswerNotifyThread(IVTaskHost activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The share mode and type are read when this runs on the UI thread, not when the thread is
		// made.
		activity.runOnUi(() -> ShareInfoManager.getInstance().submitShare(ShareInfoManager.shareMode, ShareInfoManager.shareType));
	}
}
