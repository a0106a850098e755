/*
 * Turns text entered in a VZyCommentDialog into a RelaxCommentReply and sends it through the
 * fragment's praiseSender. The reply combines the current session user's id, nickname and head
 * portrait with the comment id, parent reply id and target user id fixed at construction. onShown
 * and onDelayedDismiss do nothing.
 */
package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyCommentDialog;
import com.v.zy.model.RelaxComment;
import com.v.zy.model.RelaxCommentReply;

class CommentReplyDialogAction implements VZyCommentDialog.IAction {

    final VZyRelaxInfoCommentFragment fragment;
    final long commentId, replyParentId, replyUserId;
    final RelaxComment comment;

    CommentReplyDialogAction(VZyRelaxInfoCommentFragment fragment,
                             long commentId, long replyParentId, long replyUserId,
                             RelaxComment comment) {
        this.fragment = fragment;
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
        // A user without a head portrait gets an empty string here instead of the portrait value.
        reply.setHeadPortrait(AppSession.getUser().hasHeadPortrait() ? AppSession
                .getUser().getHeadPortrait() : "");
        reply.setCommentId(commentId);
        reply.setContent(content);
        reply.setReplyParentId(replyParentId);
        reply.setReplyUserId(replyUserId);
        // The reply goes out with the fragment's current article id and the RelaxComment held
        // since construction.
        fragment.praiseSender.sendReply(fragment,
                "h", reply, fragment.article.getId(),
                comment);

    }
}
