package com.app.mobile.activity;

import android.view.View;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyArticleSkillComment;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * A comment stored: it tops the comment list and crosses the danmaku, the count grows and the
 * input closes.
 */
class CommentSubmitCallback extends ActivityStack {
	final VZyCompositionInfoActivity activity;

	CommentSubmitCallback(VZyCompositionInfoActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyArticleSkillComment comment = ctx.getModelArg(0, new VZyArticleSkillComment());
		// The comment is inserted at index 0 so the newest comes first. The count shown below
		// already includes it.
		activity.commentList.getValues().add(0, comment);
		activity.commentAdapter.notifyDataSetChanged();
		// The input is cleared and hidden, and the edit button comes back for the next comment.
		activity.adviceEdit.setText("");
		activity.bottomContainer.setVisibility(View.GONE);
		activity.editButton.setVisibility(View.VISIBLE);
		activity.showCommentCount(activity.commentList.getCount());
		activity.danmuControl.addDanmu(comment.getContent(), comment);
	}
}
