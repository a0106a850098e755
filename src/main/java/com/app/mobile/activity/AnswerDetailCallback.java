package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyQuestion;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * The shown question's answers loaded: the question is stored under its number and its first or
 * second answer image opens full screen.
 */
class AnswerDetailCallback extends ActivityStack {
	final VZyQuestionActivity activity;
	final boolean firstImage;

	AnswerDetailCallback(VZyQuestionActivity activity, IVTaskHost host, boolean firstImage) {
		super(host);
		this.activity = activity;
		this.firstImage = firstImage;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyQuestion question = ctx.getModelArg(0, new VZyQuestion());
		// Questions are stored under index + 1: the question at index 0 goes under key 1.
		AppSession.getQuestions().put(activity.index + 1, question);
		// split takes a regular expression, so the bar is escaped; a bare "|" would split between
		// every character.
		String[] answers = question.getAnswers().split("\\|");
		// With only one image, index 0 is used even when the second was asked for; "a|b" with
		// firstImage false gives "b".
		String answer = answers[firstImage || answers.length == 1 ? 0 : 1];
		activity.startActivity(activity.createIntent(VZyShowSingleImageActivity.class,
				activity.createParams(VZyShowSingleImageActivity.imageUrlKey, AppSession.imageBaseUrl + answer)));
	}
}
