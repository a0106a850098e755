package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyStandardAnswer;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * A standard answer loaded for a logged-in reader: kept in the book cache, then its pages shown.
 */
class StandardAnswerCacheResponseHandler extends ActivityStack {
	final VZyAnswerInfoActivity activity;
	final long id;

	StandardAnswerCacheResponseHandler(VZyAnswerInfoActivity activity, IVTaskHost host, long id) {
		super(host);
		this.activity = activity;
		this.id = id;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		activity.fetchedAnswer = ctx.getModelArg(0, new VZyStandardAnswer());
		// Stored under the id that was requested, not one read from the answer.
		AppSession.getBookCache().saveStandardAnswer(activity.fetchedAnswer, id);
		// The pages are added on the screen's handler, after the cache write.
		activity.handler.post(() -> activity.addPagePaths(activity.fetchedAnswer.getPaths()));
	}
}
