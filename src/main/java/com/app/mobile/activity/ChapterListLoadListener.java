/*
 * Receives a loaded chapter list and saves it to the book cache under the chapter id given at
 * construction, then stores it on the practice page activity. It then posts
 * ChapterListRefreshRunnable to the activity's pageHandler, which redraws the chapter view.
 * Failures take no action.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.VZyGetChapterListUtil;
import com.v.zy.model.VZyChapterList;

import org.vwork.comm.request.VReqResultContext;

class ChapterListLoadListener implements VZyGetChapterListUtil.IGetChapterListListener {
	final VZyPracticePageActivity activity;
	final long chapterId;
	
	ChapterListLoadListener(VZyPracticePageActivity activity, long chapterId) {
		this.activity = activity;
		this.chapterId = chapterId;
	}
	
	@Override
	public void onSuccess(VZyChapterList chapterList) {
		AppSession.getBookCache().saveChapterList(chapterList, chapterId);
		activity.chapters = chapterList;
		activity.pageHandler.post(new ChapterListRefreshRunnable(this));
	}
	
	@Override
	public void onFailure(int arg0, String arg1, VReqResultContext ctx) {
	}
}
