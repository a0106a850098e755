/*
 * Action callback for the dialog opened from a comment's title area. Both actions send signed-out
 * users to login, and otherwise forward to actionListener for the comment itself. Praise sends the
 * comment id with status 0, and a reply passes 0 in place of a reply id plus the comment author's
 * id.
 */
package com.v.zy.mobile.adapter;

import com.app.mobile.activity.VZyOtherLoginActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.CommentActionListener;

class ReplyDialogCallback implements CommentActionListener {

	final ReplyDialogOpenListener openListener;

	ReplyDialogCallback(ReplyDialogOpenListener openListener) {
		this.openListener = openListener;
	}

	@Override
	public void onPraise() {
		if (!AppSession.isLoggedIn()) {
			openListener.adapter.activity.openActivity(VZyOtherLoginActivity.class);
			return;
		}

		openListener.adapter.actionListener.onReplyPraise(openListener.comment.getId(), 0);
	}

	@Override
	public void onReply() {
		if (!AppSession.isLoggedIn()) {
			openListener.adapter.activity.openActivity(VZyOtherLoginActivity.class);
			return;
		}
		openListener.adapter.actionListener.onSubReply(openListener.comment, openListener.comment.getId(), 0, openListener.comment.getUserId());
	}
}
