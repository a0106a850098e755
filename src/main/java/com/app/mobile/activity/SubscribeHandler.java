package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * Subscribe (action 1) or unsubscribe (0) accepted by the server on the practice page.
 */
class SubscribeHandler extends ActivityStack {
	final VZyPracticePageActivity activity;
	final int action;

	SubscribeHandler(VZyPracticePageActivity activity, IVTaskHost host, int action) {
		super(host);
		this.activity = activity;
		this.action = action;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		activity.subscribeStatus = action;
		// Any action other than 0 subscribes. Unlike the downloaded-answers page, no toast is
		// shown and the push tags stay as they were.
		if (action == 0) {
			AppSession.getSubscribedBooks().remove(activity.book.getId());
		} else {
			AppSession.getSubscribedBooks().put(activity.book.getId(), activity.book);
		}
		activity.updateSubscribeButton();
		activity.sendMessage("9071", null);
	}
}
