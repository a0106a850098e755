package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.AppSession;

/**
 * Shows the session score on the job page after it changed.
 */
class NewJobRefreshRunnable implements Runnable {
	final VZyJobSetFragment fragment;

	NewJobRefreshRunnable(VZyJobSetFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * A user must be in the session, or getUser() is null here.
	 */
	public void run() {
		fragment.coinNumText.setText(String.valueOf(AppSession.getUser().getScore()));
	}
}
