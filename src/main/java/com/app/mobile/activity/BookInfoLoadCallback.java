/*
 * Consumes the book-detail reply, whose arguments arrive by position: chapters, standard answers,
 * user chapters and user answers, then an optional subscription, answer mode and last update time.
 * Chapters, user chapters, standard answers and user answers are saved to the book cache under
 * bookId and stored on the activity before the loaded runnable is posted. On failure it posts a
 * failure runnable, runs the base handling and, for two result codes, also shows a network-failure
 * dialog.
 */
package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.SilentTaskListener;
import com.v.zy.mobile.util.NetWorkFilureUtil;
import com.v.zy.model.VZyChapterList;
import com.v.zy.model.VZyStandardAnswerList;
import com.v.zy.model.VZySubscribe;
import com.v.zy.model.VZyUserAnswerList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.utils.VTimeUtil;

class BookInfoLoadCallback extends SilentTaskListener {
	final VZyBookInfoActivity activity;
	final long bookId;
	
	BookInfoLoadCallback(VZyBookInfoActivity activity, long bookId){
		this.activity = activity;
		this.bookId = bookId;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		LogUtils.e(result.getReqStr());
		VZyChapterList chapters = result.getModelArg(0, new VZyChapterList());
		AppSession.getBookCache().saveChapterList(chapters, bookId);
		activity.chapters = chapters;
		activity.standardAnswers = result.getModelArg(1, new VZyStandardAnswerList());
		VZyChapterList userChapters = result.getModelArg(2, new VZyChapterList());
		AppSession.getBookCache().saveUserChapters(userChapters, bookId);
		activity.userChapters = userChapters;
		activity.cachedUserAnswers = result.getModelArg(3, new VZyUserAnswerList());
		if (result.hasArg(4))
			activity.subscribe = result.getModelArg(4, new VZySubscribe());
		if (result.hasArg(5))
			activity.answerMode = result.getIntArg(5);
		// Falls back to the current time, formatted "yyyy-MM-dd HH:mm:ss", when the reply has no
		// argument 6.
		String lastUpdateTime;
		if (result.hasArg(6))
			lastUpdateTime = result.getStringArg(6);
		else
			lastUpdateTime = VTimeUtil.getTimeText(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
		AppSession.getBookCache().saveStandardAnswers(activity.standardAnswers, bookId);
		AppSession.getBookCache().saveUserAnswers(activity.cachedUserAnswers, bookId);
		activity.runOnUi(new BookInfoLoadedRunnable(this, lastUpdateTime));
	}
	
	@Override
	protected void taskFailed(int resultCode, String errorMessage, VReqResultContext result) {
		activity.runOnUi(new BookInfoLoadFailedRunnable(this));
		super.taskFailed(resultCode, errorMessage, result);
		// The dialog's flag is true when no chapters are loaded, whether the list is null or
		// empty.
		if (resultCode == -5004 || resultCode == -5001)
			NetWorkFilureUtil.create(activity, (activity.chapters == null || activity.chapters.getCount() == 0)).show();
	}

}
