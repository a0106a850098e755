/*
 * On a successful unfollow request the practice page's book is marked as not followed and removed
 * from the session map and the book cache. The code then broadcasts "9026", refreshes the button
 * and lowers the displayed follow count.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;

/**
 * 取消关注
 */
class CancelConcernTask extends ActivityStack {
	final VZyPracticePageActivity activity;
	
	CancelConcernTask(VZyPracticePageActivity activity, UiHost listener) {
		super(listener);
		this.activity = activity;
	}
	
	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		activity.isConcerned = false;
		AppSession.getConcernedBooks().remove(activity.book.getId());
		AppSession.getBookCache().removeConcernedBook(activity.book.getId());
		activity.broadcastAction("9026", null);
        activity.updateConcernButton();
		// The count never goes below zero: 5 becomes 4, while 0 or a missing count becomes 0.
		activity.book.setConcernNum(activity.book.hasConcernNum() && activity.book.getConcernNum() > 0 ? activity.book.getConcernNum() - 1 : 0);
		activity.concernNumText.setText(activity.book.getConcernNum()+"");
	}	
}
