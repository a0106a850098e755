package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyArticleSkillCommentList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * First page of a writing skill's comments (0), with the user's praise state (1), the praise (2)
 * and trample (3) counts and the comment total (4); the comments then cross the danmaku.
 */
class SkillCommentsCallback extends ActivityStack {
	final VZyCompositionInfoActivity activity;

	SkillCommentsCallback(VZyCompositionInfoActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyArticleSkillCommentList comments = ctx.getModelArg(0, new VZyArticleSkillCommentList());
		activity.praiseState = ctx.getIntArg(1);
		activity.praiseCount = ctx.getLongArg(2);
		activity.trampleCount = ctx.getLongArg(3);
		// Appended to what the list already holds, not put in its place.
		activity.commentList.addAll(comments);
		activity.commentAdapter.notifyDataSetChanged();
		// Redrawn only after the state and both counts are set, so it shows a single response.
		activity.updatePraiseView();
		activity.showCommentCount(ctx.getIntArg(4));
		// Only this first page of comments is handed to the danmaku.
		activity.refreshCommentsDelayed(comments);
	}
}
