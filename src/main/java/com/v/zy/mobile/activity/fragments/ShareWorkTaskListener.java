package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyShareWork;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * Adds a reported share's energy to the score shown on the job page.
 */
class ShareWorkTaskListener extends ActivityStack {
	final VZyJobSetFragment fragment;
	final int energy;

	ShareWorkTaskListener(VZyJobSetFragment fragment, IVTaskHost host, VZyShareWork work, int energy) {
		super(host);
		// The share work is not kept; only the energy is needed after the request.
		this.fragment = fragment;
		this.energy = energy;
	}

	@Override
	protected void taskSucceed(VReqResultContext context) {
		// The local score is raised by the energy rather than read back from the server.
		AppSession.getUser().setScore(AppSession.getUser().getScore() + energy);
		// The same "9001" event the sign-in sends after raising the score.
		fragment.sendEvent("9001", null);
	}
}
