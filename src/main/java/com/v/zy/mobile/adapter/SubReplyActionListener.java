/*
 * Carries out the dialog's like and reply actions for one sub-reply, found by position in the
 * parent comment's sub-reply list. Users who are not logged in go to the login screen instead.
 */
package com.v.zy.mobile.adapter;

import android.view.View;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.app.mobile.activity.VZyOtherLoginActivity;
import com.v.zy.mobile.listener.CommentActionListener;
import com.v.zy.mobile.util.ViewUtil;
import com.v.zy.model.VZyArticleSkillCommentReply;

class SubReplyActionListener implements CommentActionListener{
	final CommentItemClickListener parent;
	final int position;

	SubReplyActionListener(CommentItemClickListener parent, int position){
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onLike() {
		if(!AppSession.isLoggedIn()){
			parent.adapter.activity.openActivity(VZyOtherLoginActivity.class);
		}else{
			// Praise gets the sub-reply's id with 1 as its second argument, where
			// ReplyActionListener passes a comment id with 0.
			parent.adapter.activity.praise(parent.comment.getSubCommentReplyList().get(position).getId(), 1);
		}
	}

	@Override
	public void onReply() {
		if(!AppSession.isLoggedIn()){
			parent.adapter.activity.openActivity(VZyOtherLoginActivity.class);
		}else{
			VZyArticleSkillCommentReply reply = parent.comment.getSubCommentReplyList().get(position);
			parent.adapter.inputLayout.setVisibility(View.VISIBLE);
			parent.adapter.inputButton.setVisibility(View.GONE);
			parent.adapter.inputEdit.setHint("对" + (reply.hasNickname() ? reply.getNickname() : "") + "说");
			// Tag 2 holds the sub-reply, tag 1 the value 2 and tag 3 the parent comment, so the
			// input field carries both the reply target and its comment.
			parent.adapter.inputEdit.setTag(R.id.tag_2, reply);
			parent.adapter.inputEdit.setTag(R.id.tag_1, 2);
			parent.adapter.inputEdit.setTag(R.id.tag_3, parent.comment);
			parent.adapter.inputEdit.requestFocus();
			ViewUtil.toggleKeyboard(parent.adapter.inputEdit);
		}
	}
}
