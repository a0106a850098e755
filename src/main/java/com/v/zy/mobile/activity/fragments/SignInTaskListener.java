package com.v.zy.mobile.activity.fragments;

import android.view.View;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * After the day's sign-in, marks the job page signed in and adds its one point to the score.
 */
class SignInTaskListener extends ActivityStack {
	final VZyJobSetFragment fragment;

	SignInTaskListener(VZyJobSetFragment fragment, IVTaskHost host) {
		super(host);
		this.fragment = fragment;
	}

	@Override
	protected void taskSucceed(VReqResultContext context) {
		// The flag lives in the session and is cleared only when setUser changes the user.
		AppSession.signedIn = true;
		fragment.energyText.setText("已签到");
		fragment.energyNumText.setVisibility(View.GONE);
		// One point is added locally to match the sign-in, without reading the score back.
		AppSession.getUser().setScore(AppSession.getUser().getScore() + 1);
		// Same "9001" score-changed event the share listener sends.
		fragment.sendEvent("9001", null);
	}
}
