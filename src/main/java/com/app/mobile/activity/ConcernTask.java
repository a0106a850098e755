/*
 * On a successful follow request the practice page's book is marked as followed and stamped with
 * the current time text. It is then saved to the book cache and the session map. The code
 * broadcasts "9026", refreshes the button, shows a toast and raises the displayed follow count.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;
import org.vwork.utils.VTimeUtil;

/**
 * 关注
 */
class ConcernTask extends ActivityStack {
	final VZyPracticePageActivity activity;
	
	ConcernTask(VZyPracticePageActivity activity, UiHost listener) {
		super(listener);
		this.activity = activity;
	}
	
	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		activity.isConcerned = true;
		activity.book.setConcernTime(VTimeUtil.getTimeMillisText());
		AppSession.getBookCache().saveConcernedBook(activity.book);
		AppSession.getConcernedBooks().put(activity.book.getId(), activity.book);
		activity.broadcastAction("9026", null);
        activity.updateConcernButton();
        activity.showConcernToast();
		// A missing count starts at 1, and an existing count goes up by one, so 4 becomes 5.
		activity.book.setConcernNum(activity.book.hasConcernNum() ? activity.book.getConcernNum() + 1 : 1);
		activity.concernNumText.setText(activity.book.getConcernNum()+"");
	}	
}
