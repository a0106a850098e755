package com.app.mobile.activity;

import android.widget.BaseAdapter;

/**
 * Shows the unsubmitted answers list again, on the screen's handler, after the session changed.
 */
class UnsubmittedBookLoader extends Thread {
	final VZyUploadingTaskActivity activity;

	UnsubmittedBookLoader(VZyUploadingTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Posted to the handler because the adapter must be told on the UI thread, not on this
		// one.
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				((BaseAdapter) activity.swipeList.getAdapter()).notifyDataSetChanged();
			}
		});
	}
}
