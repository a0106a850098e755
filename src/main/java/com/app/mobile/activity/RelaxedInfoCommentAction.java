/*
 * Builds a comment from the dialog text for the article shown on the article activity and submits
 * it through the activity's praise requester. The dialog's shown and dismiss hooks do nothing.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyCommentDialog;
import com.v.zy.model.RelaxComment;

/**
 * 轻松一下文章评论事件
 *
 */
class RelaxedInfoCommentAction implements VZyCommentDialog.IAction {
	
	final VZyRelaxedInfoActivity activity;
	
	RelaxedInfoCommentAction(VZyRelaxedInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onDelayedDismiss() {
	}

	@Override
	public void onSubmit(String content) {
		RelaxComment comment = new RelaxComment();
		// Needs a logged-in session user, because getUser() is dereferenced directly for each
		// field.
		comment.setUserId(AppSession.getUser().getId());
		comment.setBaseId(activity.vArticle.getId());
		comment.setNickname(AppSession.getUser().getNickname());
		// A user without a head portrait gets an empty string in place of getHeadPortrait.
		comment.setHeadPortrait(AppSession.getUser().hasHeadPortrait() ? AppSession.getUser().getHeadPortrait() : "");
		comment.setContent(content);
		
		
		activity.vPraiseRequester.addComment(activity, "h", comment);
		
	}

}
