package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyAnswerAction;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * A praise or tread stored: the user's vote is the one sent, and the counts are those the server
 * answers (0 praises, 1 treads).
 */
class AnswerVoteResponseHandler extends ActivityStack {
	final VZyAnswerInfoActivity activity;
	final VZyAnswerAction action;

	AnswerVoteResponseHandler(VZyAnswerInfoActivity activity, IVTaskHost host, VZyAnswerAction action) {
		super(host);
		this.activity = activity;
		this.action = action;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The vote is the one sent; unlike the page-load reply, argument 2 is not read here.
		activity.praiseState = action.getType();
		activity.praiseCount = ctx.getLongArg(0);
		activity.treadCount = ctx.getLongArg(1);
		activity.updatePraiseText();
		activity.updatePraiseIcons();
	}
}
