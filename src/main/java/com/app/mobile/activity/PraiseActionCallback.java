package com.app.mobile.activity;

import android.graphics.Color;

import com.v.zy.mobile.listener.SilentTaskListener;
import com.v.zy.model.VZyArticleSkillAction;
import com.v.zy.model.VZyArticleSkillComment;

import master.flame.danmaku.danmaku.model.c;

import org.vwork.comm.request.VReqResultContext;

/**
 * A comment praised from its danmaku: the comment counts the praise and the danmaku turns red.
 */
class PraiseActionCallback extends SilentTaskListener {
	final VZyCompositionInfoActivity activity;
	final VZyArticleSkillAction action;
	final VZyArticleSkillComment comment;
	final c danmaku;

	PraiseActionCallback(VZyCompositionInfoActivity activity, VZyArticleSkillAction action, VZyArticleSkillComment comment, c danmaku) {
		this.activity = activity;
		this.action = action;
		this.comment = comment;
		this.danmaku = danmaku;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The flag takes the action's type, but the count always rises by one whatever that type
		// is.
		comment.setPraiseFlag(action.getType());
		comment.setPraiseNum(comment.getPraiseNum() + 1);
		// Red marks the danmaku as praised; the row is refreshed after the model has changed.
		danmaku.textColor = Color.RED;
		activity.commentAdapter.refreshComment(comment);
	}
}
