package com.app.mobile.activity;

/**
 * Allows the complaint's replies to be pulled again (30 seconds after the last pull).
 */
class ReloadRunnable implements Runnable {
	final VZyBookComplainDetailActivity activity;

	ReloadRunnable(VZyBookComplainDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This only sets the flag; the next pull does the loading.
		activity.canRefresh = true;
	}
}
