package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;
import org.vwork.utils.VTimeUtil;

/**
 * Follow or unfollow (whichever was sent: the opposite of the page's state) accepted by the server
 * on the downloaded-answers page: state, followed books and follower count change.
 */
class ConcernCallback extends ActivityStack {
	final VZyDowloadAnswerBookInfoActivity activity;

	ConcernCallback(VZyDowloadAnswerBookInfoActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The state flips only after the server accepts, since the request sent the opposite of
		// the page's state.
		activity.concerned = !activity.concerned;
		// A missing count is taken as 0. Unfollowing never goes below 0, e.g. 0 stays 0 and 5
		// becomes 4.
		int count = activity.book.hasConcernNum() ? activity.book.getConcernNum() : 0;
		if (activity.concerned) {
			activity.book.setConcernTime(VTimeUtil.getTimeMillisText());
			AppSession.getBookCache().saveConcernedBook(activity.book);
			AppSession.getConcernedBooks().put(activity.book.getId(), activity.book);
			activity.showToastImage(com.v.zy.R.drawable.concern_ok_toas_ic);
			activity.book.setConcernNum(count + 1);
		} else {
			AppSession.getConcernedBooks().remove(activity.book.getId());
			AppSession.getBookCache().removeConcernedBook(activity.book.getId());
			activity.book.setConcernNum(count > 0 ? count - 1 : 0);
		}
		// This is sent after both branches, so other screens hear of a follow and an unfollow
		// alike.
		activity.sendMessage("9026", null);
		activity.updateConcernButton();
		activity.likeNumText.setText(activity.book.getConcernNum() + "");
	}
}
