package com.app.mobile.activity;

/**
 * Run a while after a book application went in: the applied-book lists read the session again,
 * as the review may have moved on.
 */
class BarcodeUploadDelayedTask implements Runnable {
	final BarcodeUploadCallback callback;

	BarcodeUploadDelayedTask(BarcodeUploadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// No payload is sent; each listening list reads the session itself.
		callback.activity.sendNotification("9023", null);
	}
}
