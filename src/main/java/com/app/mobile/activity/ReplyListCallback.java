package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyAdviceList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * First load of an advice: its replies (0), praise and trample counts (1, 2), the user's praise
 * state (3) and whether the user collected it (4).
 */
class ReplyListCallback extends ActivityStack {
	final VZyAdviceInfoActivity activity;

	ReplyListCallback(VZyAdviceInfoActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The list is cleared and refilled in place, so the advices object itself is kept.
		activity.advices.getValues().clear();
		activity.advices.addAll(ctx.getModelArg(0, new VZyAdviceList()));
		activity.adapter.notifyDataSetChanged();
		activity.praiseCount = ctx.getLongArg(1);
		activity.trampleCount = ctx.getLongArg(2);
		// The praise views update only after both counts and the state are set.
		activity.praiseState = ctx.getIntArg(3);
		activity.collected = ctx.getBooleanArg(4);
		activity.updatePraiseViews();
		activity.updateCollectionView();
	}
}
