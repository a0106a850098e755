package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyChapter;
import com.v.zy.model.VZyQuestion;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * A chapter's questions loaded (one per reply argument): they become the current chapter's
 * questions, numbered from 1, and the question list opens.
 */
class ChapterLoadCallback extends ActivityStack {
	final IVTaskHost activity;
	final VZyChapter chapter;

	ChapterLoadCallback(IVTaskHost activity, IVTaskHost host, VZyChapter chapter) {
		super(host);
		this.activity = activity;
		this.chapter = chapter;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		AppSession.setCurrentChapter(chapter);
		AppSession.getQuestions().clear();
		int count = 0;
		// Reply arguments are read from index 0 until the first missing one. Questions are keyed
		// from 1, so argument 0 becomes question 1.
		while (ctx.hasArg(count)) {
			AppSession.getQuestions().put(count + 1, ctx.getModelArg(count, new VZyQuestion()));
			count++;
		}
		// The book's total is the number of arguments read, and 0 if the reply carried none.
		AppSession.getCurrentBook().setQuestionTotalCount(count);
		activity.startActivity(activity.createIntent(VZyQuestionListActivity.class,
				activity.createParams(VZyQuestionListActivity.KEY_FROM, "book")));
	}
}
