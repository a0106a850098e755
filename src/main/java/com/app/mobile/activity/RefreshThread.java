package com.app.mobile.activity;

import android.widget.BaseAdapter;

/**
 * Shows the unfinished test papers again, on the screen's handler, after the session changed.
 */
class RefreshThread extends Thread {
	final VZyUploadingTestPaperTaskActivity activity;

	RefreshThread(VZyUploadingTestPaperTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The thread only posts; the adapter is notified on the handler's thread.
		activity.handler.post(() -> ((BaseAdapter) activity.listView.getAdapter()).notifyDataSetChanged());
	}
}
