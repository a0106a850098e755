package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyUser;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * The user's current score loaded: kept in the session and shown wherever the score is ("9001").
 */
class UserScoreCallback extends ActivityStack {
	final VZyQuestionListActivity activity;

	UserScoreCallback(VZyQuestionListActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// Only the score is taken from the result; the rest of the session user stays as it was.
		AppSession.getUser().setScore(ctx.getModelArg(0, new VZyUser()).getScore());
		// Sent after the session is updated, so whatever listens for "9001" reads the new score.
		activity.sendNotification("9001", null);
	}
}
