package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyArticleSkillCommentReplyList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * All replies of a comment: they replace the ones shown and the comment opens up.
 */
class ReplyMoreCallback extends ActivityStack {
	final VZyCompositionInfoActivity activity;
	final long commentId;
	final int position;

	ReplyMoreCallback(VZyCompositionInfoActivity activity, IVTaskHost host, long commentId, int position) {
		super(host);
		this.activity = activity;
		this.commentId = commentId;
		this.position = position;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyArticleSkillCommentReplyList replies = ctx.getModelArg(0, new VZyArticleSkillCommentReplyList());
		// With no replies nothing changes, and the comment stays folded.
		if (replies.getCount() > 0) {
			activity.commentAdapter.setExpanded(commentId, true);
			// position must still point at this comment; its replies are replaced, not appended.
			activity.commentList.get(position).getSubCommentReplyList().getValues().clear();
			activity.commentList.get(position).getSubCommentReplyList().addAll(replies);
			activity.commentAdapter.notifyDataSetChanged();
		}
	}
}
