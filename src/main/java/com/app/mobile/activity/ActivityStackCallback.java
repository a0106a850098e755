package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyArticleSkillCommentList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * A further page of comments joins the list; an empty or failed page steps the page index back.
 */
class ActivityStackCallback extends ActivityStack {
	final VZyCompositionInfoActivity activity;

	ActivityStackCallback(VZyCompositionInfoActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyArticleSkillCommentList comments = ctx.getModelArg(0, new VZyArticleSkillCommentList());
		if (comments.getCount() > 0) {
			activity.commentList.addAll(comments);
			activity.commentAdapter.notifyDataSetChanged();
		} else {
			// An empty page steps the index back, so the next pull asks for the same page again
			// instead of skipping one.
			activity.pageIndex--;
		}
		// Both outcomes clear refreshing and end the pull-to-refresh, so another pull can start.
		activity.refreshing = false;
		activity.listView.onRefreshComplete();
	}

	@Override
	protected void taskFailed(int code, String msg, VReqResultContext ctx) {
		// The base class handles the failure first; the page index then steps back as on an empty
		// page.
		super.taskFailed(code, msg, ctx);
		activity.pageIndex--;
		activity.refreshing = false;
		activity.listView.onRefreshComplete();
	}
}
