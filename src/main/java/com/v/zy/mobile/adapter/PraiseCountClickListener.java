/*
 * Praise handler that getView attaches to each row's count view.
 */
package com.v.zy.mobile.adapter;

import android.view.View;

import com.app.mobile.activity.VZyOtherLoginActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.RelaxComment;

class PraiseCountClickListener implements View.OnClickListener {

	final RelaxCommentAdapter adapter;
	final RelaxComment comment;

	PraiseCountClickListener(RelaxCommentAdapter adapter, RelaxComment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		// Signed-out users go to login, and only an unpraised comment (no flag or flag 0) reaches
		// actionListener.onCommentReply, so a second tap does nothing.
		if (!AppSession.isLoggedIn()) {
			adapter.activity.openActivity(VZyOtherLoginActivity.class);
			return;
		}
		if (!comment.hasPraiseFlag() || comment.getPraiseFlag() == 0) {
			adapter.actionListener.onCommentReply(comment, comment.getId());
		}
	}
}
