package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.VZyGetChapterListUtil;
import com.v.zy.model.VZyChapterList;

import org.vwork.comm.request.VReqResultContext;

/**
 * Chapter list of a type-0 book: cached under the book id and shown on the book page.
 */
class ChapterListLoadCallback implements VZyGetChapterListUtil.IGetChapterListListener {
	final VZyBookInfoActivity activity;
	final long bookId;

	ChapterListLoadCallback(VZyBookInfoActivity activity, long bookId) {
		this.activity = activity;
		this.bookId = bookId;
	}

	@Override
	public void onSuccess(VZyChapterList chapterList) {
		// Cached under the book id given at construction, then shown.
		AppSession.getBookCache().saveChapterList(chapterList, bookId);
		activity.chapters = chapterList;
		activity.refreshChapterList();
	}

	@Override
	public void onFailure(int code, String message, VReqResultContext context) {
	}
}
