package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;
import org.vwork.utils.VTimeUtil;

/**
 * Follow accepted by the server: the book joins the followed books and its follower count grows.
 */
class AddConcernCallback extends ActivityStack {
	final VZyBookInfoActivity activity;

	AddConcernCallback(VZyBookInfoActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		activity.concerned = true;
		// The follow time is set before the book goes into the cache and the session map, so both
		// hold it.
		activity.book.setConcernTime(VTimeUtil.getTimeMillisText());
		AppSession.getBookCache().saveConcernedBook(activity.book);
		AppSession.getConcernedBooks().put(activity.book.getId(), activity.book);
		activity.sendMessage("9026", null);
		activity.updateConcernButton();
		activity.showIconToast(com.v.zy.R.drawable.concern_ok_toas_ic);
		// A book with no count starts at 1; otherwise it grows by one, e.g. 7 becomes 8.
		activity.book.setConcernNum(activity.book.hasConcernNum() ? activity.book.getConcernNum() + 1 : 1);
		activity.likeNumText.setText(activity.book.getConcernNum() + "");
	}
}
