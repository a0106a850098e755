package com.app.mobile.activity;

/**
 * Allows pull-down refresh of the advice replies again, 30 seconds after the last one.
 */
class RefreshUnlockRunnable implements Runnable {
	final VZyAdviceInfoActivity activity;

	RefreshUnlockRunnable(VZyAdviceInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This only sets the flag; nothing is loaded here.
		activity.canRefresh = true;
	}
}
