package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * Unfollow accepted by the server: the book leaves the followed books and its count drops.
 */
class CancelConcernCallback extends ActivityStack {
	final VZyBookInfoActivity activity;

	CancelConcernCallback(VZyBookInfoActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		activity.concerned = false;
		AppSession.getConcernedBooks().remove(activity.book.getId());
		AppSession.getBookCache().removeConcernedBook(activity.book.getId());
		activity.sendMessage("9026", null);
		activity.updateConcernButton();
		// The count never drops below 0: a missing or zero count stays 0, and 5 becomes 4.
		activity.book.setConcernNum(activity.book.hasConcernNum() && activity.book.getConcernNum() > 0 ? activity.book.getConcernNum() - 1 : 0);
		activity.likeNumText.setText(activity.book.getConcernNum() + "");
	}
}
