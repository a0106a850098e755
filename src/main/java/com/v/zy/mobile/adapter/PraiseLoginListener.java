/*
 * Handles a click on a comment's praise count: a user who is not logged in is sent to the login
 * screen. A logged-in user praises the comment through the host activity only when its praise flag
 * is missing or 0; otherwise the click does nothing.
 */
package com.v.zy.mobile.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.v.zy.mobile.AppSession;
import com.app.mobile.activity.VZyOtherLoginActivity;
import com.v.zy.model.VZyArticleSkillComment;

class PraiseLoginListener implements OnClickListener {
	final CompositionCommentAdapter adapter;
	final VZyArticleSkillComment comment;

	PraiseLoginListener(CompositionCommentAdapter adapter, VZyArticleSkillComment comment) {
		super();
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View view) {
		if (!AppSession.isLoggedIn()) {
			this.adapter.activity.launchActivity(VZyOtherLoginActivity.class);
		} else if (!comment.hasPraiseFlag() || comment.getPraiseFlag() == 0) {
			this.adapter.activity.praiseComment(comment);
		}
	}

}
