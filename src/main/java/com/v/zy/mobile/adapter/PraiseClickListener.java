/*
 * Praise handler that updatePraiseView attaches to a refreshed count view.
 */
package com.v.zy.mobile.adapter;

import android.view.View;

import com.app.mobile.activity.VZyOtherLoginActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.RelaxComment;

class PraiseClickListener implements View.OnClickListener {

	final RelaxCommentAdapter adapter;
	final RelaxComment comment;

	PraiseClickListener(RelaxCommentAdapter adapter, RelaxComment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		// Signed-out users are sent to the login activity. For a comment with no praise flag or
		// flag 0, the click calls actionListener.onCommentReply; an already praised comment
		// ignores it.
		if (!AppSession.isLoggedIn()) {
			adapter.activity.openActivity(VZyOtherLoginActivity.class);
			return;
		}
		
		if (!comment.hasPraiseFlag() || comment.getPraiseFlag() == 0) {
			adapter.actionListener.onCommentReply(comment, comment.getId());
		}
	}
}
