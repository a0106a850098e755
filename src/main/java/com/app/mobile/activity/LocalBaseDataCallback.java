package com.app.mobile.activity;

/**
 * Loads the provinces of the VZySelectLocalActivity picker once the base data has arrived.
 */
class LocalBaseDataCallback implements Runnable {
	final VZySelectLocalActivity activity;

	LocalBaseDataCallback(VZySelectLocalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This runs as a callback, so provinces load only after the base data has arrived.
		activity.loadProvinces();
	}
}
