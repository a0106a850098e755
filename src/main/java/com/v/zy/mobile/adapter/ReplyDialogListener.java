/*
 * Action callback for the dialog opened from a reply row; position indexes the comment's sub-reply
 * list, which matches the row because ReplyAdapter2 shows that list's leading items in order.
 */
package com.v.zy.mobile.adapter;

import com.app.mobile.activity.VZyOtherLoginActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.CommentActionListener;
import com.v.zy.model.RelaxCommentReply;

class ReplyDialogListener implements CommentActionListener {

	final ReplyItemClickListener itemClickListener;
	final int position;

	ReplyDialogListener(ReplyItemClickListener itemClickListener, int position) {
		this.itemClickListener = itemClickListener;
		this.position = position;
	}

	@Override
	public void onPraise() {
		if (!AppSession.isLoggedIn()) {
			itemClickListener.adapter.activity.openActivity(VZyOtherLoginActivity.class);
			return;
		}
		// A reply is praised with status 1, where the comment-level callback passes 0.
		itemClickListener.adapter.actionListener.onReplyPraise(itemClickListener.comment.getSubRelaxReplyList().get(position).getId(), 1);
	}

	@Override
	public void onReply() {
		if (!AppSession.isLoggedIn()) {
			itemClickListener.adapter.activity.openActivity(VZyOtherLoginActivity.class);
			return;
		}
		// The reply targets the tapped reply's id and author while staying under the parent
		// comment.
		RelaxCommentReply reply = itemClickListener.comment.getSubRelaxReplyList().get(position);
		itemClickListener.adapter.actionListener.onSubReply(itemClickListener.comment, itemClickListener.comment.getId(), reply.getId(), reply.getUserId());
	}
}
