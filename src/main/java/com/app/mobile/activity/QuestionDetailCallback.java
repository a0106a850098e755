package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyQuestion;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * The shown question loaded again: stored under its number and shown.
 */
class QuestionDetailCallback extends ActivityStack {
	final VZyQuestionActivity activity;

	QuestionDetailCallback(VZyQuestionActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// Questions are stored one-based: index 0 goes in under key 1, while showQuestion takes
		// the zero-based index.
		AppSession.getQuestions().put(activity.index + 1, ctx.getModelArg(0, new VZyQuestion()));
		activity.showQuestion(activity.index);
	}
}
