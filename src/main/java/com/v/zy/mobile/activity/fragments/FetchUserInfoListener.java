package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.listener.SilentTaskListener;

import org.vwork.comm.request.VReqResultContext;

/**
 * After the user details are checked, shows the session score again on the job page.
 */
class FetchUserInfoListener extends SilentTaskListener {
	final VZyJobSetFragment fragment;

	FetchUserInfoListener(VZyJobSetFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The score comes from the session user, not from this reply.
	 */
	@Override
	protected void taskSucceed(VReqResultContext context) {
		// Posted to the page's handler, so the text is set on that handler's thread.
		fragment.handler.post(new NewJobRefreshRunnable(fragment));
	}
}
