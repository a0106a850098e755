package com.app.mobile.activity;

import android.view.View;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyArticleSkillComment;
import com.v.zy.model.VZyArticleSkillCommentReply;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * A reply stored: it tops the replies of its comment, whose reply total grows, and the input
 * closes.
 */
class ReplySubmitCallback3 extends ActivityStack {
	final VZyCompositionInfoActivity activity;
	final VZyArticleSkillComment comment;

	ReplySubmitCallback3(VZyCompositionInfoActivity activity, IVTaskHost host, VZyArticleSkillComment comment) {
		super(host);
		this.activity = activity;
		this.comment = comment;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The new reply goes in at index 0, at the top of the list.
		comment.getSubCommentReplyList().getValues().add(0, ctx.getModelArg(0, new VZyArticleSkillCommentReply()));
		// A missing total is taken as 0, so it becomes 1.
		comment.setReplyTotal((comment.hasReplyTotal() ? comment.getReplyTotal() : 0) + 1);
		activity.commentAdapter.notifyDataSetChanged();
		activity.adviceEdit.setText("");
		// The input bar hides and the edit button shows again.
		activity.bottomContainer.setVisibility(View.GONE);
		activity.editButton.setVisibility(View.VISIBLE);
	}
}
