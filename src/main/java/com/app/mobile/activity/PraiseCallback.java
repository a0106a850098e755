package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * Praise (type 1) or trample (2) stored: the state and the new praise and trample counts
 * (arguments 0, 1) are shown, and the lists hear of the change.
 */
class PraiseCallback extends ActivityStack {
	final VZyAdviceInfoActivity activity;
	final int type;

	PraiseCallback(VZyAdviceInfoActivity activity, IVTaskHost host, int type) {
		super(host);
		this.activity = activity;
		this.type = type;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// Both counts come from the server reply instead of being added locally, so they match
		// what was stored.
		activity.praiseState = type;
		activity.praiseCount = ctx.getLongArg(0);
		activity.trampleCount = ctx.getLongArg(1);
		// The views update first, then the lists are told.
		activity.updatePraiseViews();
		activity.notifyAdviceUpdated();
	}
}
