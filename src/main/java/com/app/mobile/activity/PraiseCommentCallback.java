package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyArticleSkillAction;
import com.v.zy.model.VZyArticleSkillComment;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * A comment praised (type 1) or its praise taken back (type 0): its flag and count follow. A
 * praised reply, which shows no count, gets a short message.
 */
class PraiseCommentCallback extends ActivityStack {
	final VZyCompositionInfoActivity activity;
	final VZyArticleSkillAction action;
	final VZyArticleSkillComment comment;

	PraiseCommentCallback(VZyCompositionInfoActivity activity, IVTaskHost host, VZyArticleSkillAction action, VZyArticleSkillComment comment) {
		super(host);
		this.activity = activity;
		this.action = action;
		this.comment = comment;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// A null comment stands for a praised reply; it has no count, so only the toast is shown.
		if (comment == null) {
			activity.showToast("已赞");
			return;
		}
		comment.setPraiseFlag(action.getType());
		// Type 1 adds one and any other type takes one away; for example, 5 becomes 6 or 4.
		comment.setPraiseNum(comment.getPraiseNum() + (action.getType() == 1 ? 1 : -1));
		activity.commentAdapter.refreshComment(comment);
	}
}
