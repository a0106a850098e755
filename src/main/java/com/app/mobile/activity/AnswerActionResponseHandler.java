package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * The answer's praise and tread counts (0, 1) and the user's own vote (2: 0 none, 1 praise, 2
 * tread), shown on the answer reader.
 */
class AnswerActionResponseHandler extends ActivityStack {
	final VZyAnswerInfoActivity activity;

	AnswerActionResponseHandler(VZyAnswerInfoActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		activity.praiseCount = ctx.getLongArg(0);
		activity.treadCount = ctx.getLongArg(1);
		activity.praiseState = ctx.getIntArg(2);
		// All three fields are set before either update, so the text and the icons come from the
		// same reply.
		activity.updatePraiseText();
		activity.updatePraiseIcons();
	}
}
