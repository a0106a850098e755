package com.app.mobile.activity;

/**
 * Ends a pull that was refused, so the list header closes.
 */
class RefreshTipRunnable implements Runnable {
	final VZyBookComplainDetailActivity activity;

	RefreshTipRunnable(VZyBookComplainDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This only stops the pull indicator; no data is loaded here.
		activity.listView.onRefreshComplete();
	}
}
