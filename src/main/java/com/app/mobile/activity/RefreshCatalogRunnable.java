package com.app.mobile.activity;

import android.widget.BaseAdapter;

/**
 * Shows the answer pages again after the catalog changed.
 */
class RefreshCatalogRunnable implements Runnable {
	final VZyAddBookAnswerWorkActivity activity;

	RefreshCatalogRunnable(VZyAddBookAnswerWorkActivity activity) {
		this.activity = activity;
	}

	/**
	 * The grid's adapter must be a BaseAdapter, or the cast fails.
	 */
	@Override
	public void run() {
		((BaseAdapter) activity.gridUpload.getAdapter()).notifyDataSetChanged();
	}
}
