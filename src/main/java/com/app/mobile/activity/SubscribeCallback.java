package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * Subscribe (flag 1) or unsubscribe (0) accepted by the server on the downloaded-answers page:
 * the subscribed books, the push tags and the button follow.
 */
class SubscribeCallback extends ActivityStack {
	final VZyDowloadAnswerBookInfoActivity activity;
	final int flag;

	SubscribeCallback(VZyDowloadAnswerBookInfoActivity activity, IVTaskHost host, int flag) {
		super(host);
		this.activity = activity;
		this.flag = flag;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		// The state is set only here, once the server has accepted the change.
		activity.subscribeState = flag;
		// Any flag other than 0 counts as subscribe and shows the success toast.
		if (flag == 0) {
			AppSession.getSubscribedBooks().remove(activity.book.getId());
		} else {
			activity.showToastImage(com.v.zy.R.drawable.toast_dycg);
			AppSession.getSubscribedBooks().put(activity.book.getId(), activity.book);
		}
		// Push tags are refreshed after the subscribed books change, so they match the new set.
		activity.setJPushAlias();
		activity.updateSubscribeButton();
		activity.sendMessage("9071", null);
	}
}
