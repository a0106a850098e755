package com.v.zy.mobile.activity.fragments;

/**
 * Hops to the job page's handler to refresh the score shown.
 */
class SyncThread extends Thread {
	final VZyJobSetFragment fragment;

	SyncThread(VZyJobSetFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The new thread only posts; the refresh runs on the handler's thread.
	 */
	public void run() {
		fragment.handler.post(new NewJobRefreshRunnable(fragment));
	}
}
