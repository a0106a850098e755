package com.app.mobile.activity;

import com.v.zy.model.VZyArticleSkillComment;
import com.v.zy.model.VZyArticleSkillCommentList;

/**
 * Sends the loaded comments across the danmaku.
 */
class RefreshCommentsRunnable implements Runnable {
	final VZyCompositionInfoActivity activity;
	final VZyArticleSkillCommentList comments;

	RefreshCommentsRunnable(VZyCompositionInfoActivity activity, VZyArticleSkillCommentList comments) {
		this.activity = activity;
		this.comments = comments;
	}

	@Override
	public void run() {
		// The comments go in list order, and each one is passed along with its text.
		for (VZyArticleSkillComment comment : comments.getValues()) {
			activity.danmuControl.addDanmu(comment.getContent(), comment);
		}
	}
}
