package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * The praise (1) or trample (2) of a composition stored: the page shows the new state and counts.
 */
class ArticleActionTypeCallback extends ActivityStack {
	final VZyCompositionInfoActivity activity;
	final int type;

	ArticleActionTypeCallback(VZyCompositionInfoActivity activity, IVTaskHost host, int type) {
		super(host);
		this.activity = activity;
		this.type = type;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The state comes from the type given at construction, not from the reply.
		activity.setPraiseState(type);
	}
}
