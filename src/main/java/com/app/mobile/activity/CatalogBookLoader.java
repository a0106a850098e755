package com.app.mobile.activity;

import android.widget.BaseAdapter;

/**
 * Shows the answers under review list again, on the screen's handler, after the session changed.
 */
class CatalogBookLoader extends Thread {
	final VZyUploadingCataLogTaskActivity activity;

	CatalogBookLoader(VZyUploadingCataLogTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The thread only posts; the adapter is notified on the handler's thread.
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				((BaseAdapter) activity.bookListView.getAdapter()).notifyDataSetChanged();
			}
		});
	}
}
