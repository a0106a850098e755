package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyArticleSkillAction;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * The praise or trample of a writing skill stored: the page shows the new state and counts.
 */
class ActionSubmitCallback extends ActivityStack {
	final VZyCompositionInfoActivity activity;
	final VZyArticleSkillAction action;

	ActionSubmitCallback(VZyCompositionInfoActivity activity, IVTaskHost host, VZyArticleSkillAction action) {
		super(host);
		this.activity = activity;
		this.action = action;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The state shown is the type of the action that was sent, not anything read from the
		// reply.
		activity.setPraiseState(action.getType());
	}
}
