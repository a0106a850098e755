package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.SilentTaskListener;
import com.v.zy.model.VZyChapterList;
import com.v.zy.model.VZyStandardAnswerList;
import com.v.zy.model.VZyUserAnswerList;

import org.vwork.comm.request.VReqResultContext;

/**
 * Standard and user answers of the practice page's book: kept in the page and the book cache,
 * then shown; a subscription the server holds marks the book subscribed.
 */
class BookAnswersHandler extends SilentTaskListener {
	final VZyPracticePageActivity activity;

	BookAnswersHandler(VZyPracticePageActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		// The id is read once, so every cache write below uses the same book.
		long bookId = activity.book.getId();
		activity.chapters = result.getModelArg(0, new VZyChapterList());
		AppSession.getBookCache().saveChapterList(activity.chapters, bookId);
		activity.standardAnswers = result.getModelArg(1, new VZyStandardAnswerList());
		// Argument 2 is not read here; the user answers are argument 3.
		activity.cachedUserAnswers = result.getModelArg(3, new VZyUserAnswerList());
		AppSession.getBookCache().saveStandardAnswers(activity.standardAnswers, bookId);
		AppSession.getBookCache().saveUserAnswers(activity.cachedUserAnswers, bookId);
		// Only the presence of argument 4 counts; without it the status stays as it was.
		if (result.hasArg(4)) {
			activity.subscribeStatus = 1;
		}
		// The views change only through pageHandler, after every field and cache write is done.
		activity.pageHandler.post(() -> {
			activity.updateSubscribeButton();
			activity.showAnswers(activity.standardAnswers, activity.cachedUserAnswers);
		});
	}
}
