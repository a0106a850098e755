package com.app.mobile.activity;

/**
 * Loads the provinces of the VZySelectLocalCityActivity picker once the base data has arrived.
 */
class CityPickBaseDataCallback implements Runnable {
	final VZySelectLocalCityActivity activity;

	CityPickBaseDataCallback(VZySelectLocalCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This runs as a callback, so loading waits until the base data is in place.
		activity.loadProvinces();
	}
}
