/*
 * Turns the dialog text into a reply to one comment on the article activity's article. It fills in
 * the session user, and the target comment, parent reply and replied-to user that were fixed at
 * construction. It then passes the reply, the article id and the original comment to the
 * activity's praise requester. The shown and dismiss hooks are empty.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyCommentDialog;
import com.v.zy.model.RelaxComment;
import com.v.zy.model.RelaxCommentReply;

/**
 * 轻松一下文章评论回复事件
 *
 */
class RelaxedInfoReplyAction implements VZyCommentDialog.IAction {
	
	final VZyRelaxedInfoActivity activity;
	final long commentId;
	final long replyParentId;
	final long replyUserId;
	/**
	 * The comment being replied to; it is passed unchanged to addReply along with the new reply.
	 */
	final RelaxComment comment;
			
	RelaxedInfoReplyAction(VZyRelaxedInfoActivity activity, long commentId, long replyParentId, long replyUserId, RelaxComment comment) {
		this.activity = activity;
		this.commentId = commentId;
		this.replyParentId = replyParentId;
		this.replyUserId = replyUserId;
		this.comment = comment;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onDelayedDismiss() {
	}

	@Override
	public void onSubmit(String content) {
		RelaxCommentReply reply = new RelaxCommentReply();
		reply.setUserId(AppSession.getUser().getId());
		reply.setNickname(AppSession.getUser().getNickname());
		// A user without a head portrait gets an empty string in place of getHeadPortrait.
		reply.setHeadPortrait(AppSession.getUser().hasHeadPortrait() ? AppSession.getUser().getHeadPortrait() : "");
		reply.setCommentId(commentId);
		reply.setContent(content);
		reply.setReplyParentId(replyParentId);
		reply.setReplyUserId(replyUserId);
		
		activity.vPraiseRequester.addReply(activity, "h", reply, activity.vArticle.getId(), comment);
	}

}
