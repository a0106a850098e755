package com.app.mobile.activity;

import android.widget.BaseAdapter;

/**
 * Shows the teaching materials under review list again, on the screen's handler, after the session changed.
 */
class BookListLoader extends Thread {
	final VZyUploadingBookTaskActivity activity;

	BookListLoader(VZyUploadingBookTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The thread only posts; the adapter is notified on the handler's thread.
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				((BaseAdapter) activity.uploadingList.getAdapter()).notifyDataSetChanged();
			}
		});
	}
}
