package com.app.mobile.activity;

/**
 * Stops the pull indicator of the advice replies when a refresh was refused.
 */
class StopRefreshRunnable implements Runnable {
	final VZyAdviceInfoActivity activity;

	StopRefreshRunnable(VZyAdviceInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Only the indicator is stopped; the reply list itself is left unchanged.
		activity.listView.onRefreshComplete();
	}
}
