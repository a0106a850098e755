package com.v.zy.mobile.activity.fragments;

import android.view.View;

import com.v.zy.mobile.AppSession;

/**
 * Starts a share-for-reward from the job page: 1 QQ, 0 Qzone, 3 WeChat, 2 Moments (the page's
 * onShareSelected channels); the sibling listeners pick the other channels.
 */
class QqShareClickListener implements View.OnClickListener {
	final VZyJobSetFragment fragment;
	final int channel;

	/**
	 * Channel 1 is QQ.
	 */
	QqShareClickListener(VZyJobSetFragment fragment) {
		this(fragment, 1);
	}

	/**
	 * The channel value goes unchanged to onShareSelected.
	 */
	QqShareClickListener(VZyJobSetFragment fragment, int channel) {
		this.fragment = fragment;
		this.channel = channel;
	}

	public void onClick(View v) {
		// WeChat answers later with "9022"; only then is the reward asked for.
		AppSession.shareRewardPending = channel >= 2;
		fragment.onShareSelected(channel);
	}
}
