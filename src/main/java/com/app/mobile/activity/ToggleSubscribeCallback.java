/*
 * After the server accepts a subscribe change, stores the new state, updates the subscribed-books
 * map, refreshes the push tags and the button, and sends message "9071".
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVActivity;

class ToggleSubscribeCallback extends ActivityStack {
	final VZyBookInfoActivity activity;
	final int status;
	
	ToggleSubscribeCallback(VZyBookInfoActivity activity, IVActivity vActivity, int status){
		super(vActivity);
		this.activity = activity;
		this.status = status;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		activity.subscribeState = status;
		// State 0 removes the book by its id; any other value shows a success toast and adds the
		// book under its id.
		if (activity.subscribeState == 0)
			AppSession.getSubscribedBooks().remove(activity.book.getId());
		else {
    		activity.showIconToast(com.v.zy.R.drawable.toast_dycg);
			AppSession.getSubscribedBooks().put(activity.book.getId(), activity.book);
		}
		activity.updateJPushTags();
		activity.updateSubscribeButton();
		activity.sendMessage("9071", null);
	}
	
}
