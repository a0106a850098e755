package com.app.mobile.activity;

/**
 * Runs once the guide pager is laid out: stretches it to the screen height.
 */
class GuidPostRunnable implements Runnable {
	final VZyShopGuidActivity activity;

	GuidPostRunnable(VZyShopGuidActivity owner) {
		this.activity = owner;
	}

	@Override
	public void run() {
		// This runs posted, so the layout params exist. requestLayout applies the changed height.
		this.activity.welcomePager.getLayoutParams().height = this.activity.screenHeight;
		this.activity.welcomePager.requestLayout();
	}
}
