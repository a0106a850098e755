package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.VZyGetChapterListUtil;
import com.v.zy.model.VZyChapterList;

import org.vwork.comm.request.VReqResultContext;

/**
 * Chapter list of a type-0 book on the downloaded-answers page: cached and shown.
 */
class ChapterListCallback implements VZyGetChapterListUtil.IGetChapterListListener {
	final VZyDowloadAnswerBookInfoActivity activity;
	final long bookId;

	ChapterListCallback(VZyDowloadAnswerBookInfoActivity activity, long bookId) {
		this.activity = activity;
		this.bookId = bookId;
	}

	@Override
	public void onSuccess(VZyChapterList chapterList) {
		// Cached under the book id given at construction, then shown.
		AppSession.getBookCache().saveChapterList(chapterList, bookId);
		activity.chapters = chapterList;
		activity.showChapterList();
	}

	@Override
	public void onFailure(int code, String message, VReqResultContext context) {
	}
}
