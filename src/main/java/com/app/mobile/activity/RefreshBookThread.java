package com.app.mobile.activity;

import android.widget.BaseAdapter;

/**
 * Shows the rejected teaching materials list again, on the screen's handler, after the session changed.
 */
class RefreshBookThread extends Thread {
	final VZyUploadnoBookTaskActivity activity;

	RefreshBookThread(VZyUploadnoBookTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The thread only posts; the notify runs on the handler's thread, not on this one.
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				((BaseAdapter) activity.listView.getAdapter()).notifyDataSetChanged();
			}
		});
	}
}
