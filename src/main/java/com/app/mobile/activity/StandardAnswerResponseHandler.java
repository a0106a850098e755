package com.app.mobile.activity;

import com.v.zy.mobile.listener.SilentTaskListener;
import com.v.zy.model.VZyStandardAnswer;

import org.vwork.comm.request.VReqResultContext;

/**
 * A standard answer loaded for a guest: its pages are shown, nothing is cached.
 */
class StandardAnswerResponseHandler extends SilentTaskListener {
	final VZyAnswerInfoActivity activity;

	StandardAnswerResponseHandler(VZyAnswerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyStandardAnswer answer = ctx.getModelArg(0, new VZyStandardAnswer());
		// The pages are added on the screen's handler. Unlike the logged-in path, no book-cache
		// write happens first.
		activity.handler.post(() -> activity.addPagePaths(answer.getPaths()));
	}
}
