package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.SilentTaskListener;
import com.v.zy.model.VZyChapterList;
import com.v.zy.model.VZyStandardAnswerList;
import com.v.zy.model.VZySubscribe;
import com.v.zy.model.VZyUserAnswerList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.utils.VTimeUtil;

/**
 * Book info for the downloaded-answers page: chapters, standard answers, user chapters and user
 * answers go to the page and the book cache, then the page shows what is on the device; on a
 * failure it shows what it already holds.
 */
class BookInfoCallback extends SilentTaskListener {
	final VZyDowloadAnswerBookInfoActivity activity;
	final long bookId;

	BookInfoCallback(VZyDowloadAnswerBookInfoActivity activity, long bookId) {
		this.activity = activity;
		this.bookId = bookId;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		activity.chapters = result.getModelArg(0, new VZyChapterList());
		AppSession.getBookCache().saveChapterList(activity.chapters, bookId);
		activity.standardAnswers = result.getModelArg(1, new VZyStandardAnswerList());
		// Only user chapters come from argument 2 here.
		activity.userChapters = result.getModelArg(2, new VZyChapterList());
		AppSession.getBookCache().saveUserChapters(activity.userChapters, bookId);
		activity.allUserAnswers = result.getModelArg(3, new VZyUserAnswerList());
		// Without argument 4, subscribe and subscribeState stay as they were.
		if (result.hasArg(4)) {
			activity.subscribe = result.getModelArg(4, new VZySubscribe());
			activity.subscribeState = 1;
		}
		AppSession.getBookCache().saveStandardAnswers(activity.standardAnswers, bookId);
		AppSession.getBookCache().saveUserAnswers(activity.allUserAnswers, bookId);
		// Argument 6, when present, is the time shown; otherwise the device clock in yyyy-MM-dd
		// HH:mm:ss. Argument 5 is not read.
		show(result.hasArg(6) ? result.getStringArg(6) : VTimeUtil.getTimeText(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
	}

	@Override
	protected void taskFailed(int resultCode, String errorMessage, VReqResultContext result) {
		// A failure still shows the page, with the answers the activity already holds and the
		// current time.
		show(VTimeUtil.getTimeText(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
	}

	private void show(String time) {
		// The time is taken before posting, so it is the time of the reply or failure, not of the
		// redraw.
		activity.handler.post(() -> {
			activity.updateSubscribeButton();
			activity.showAnswers(activity.standardAnswers, activity.allUserAnswers, time);
		});
	}
}
