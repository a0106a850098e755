/*
 * Loads the full sub-reply list for one comment in VZyRelaxInfoCommentFragment. On success it
 * marks that comment's replies as expanded in the adapter, swaps the replies stored at the given
 * list position for the fetched ones and refreshes the adapter.
 */
package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.RelaxCommentReplyList;

import org.vwork.comm.request.VReqResultContext;

class CommentReplyTaskListener extends ActivityStack {

    final VZyRelaxInfoCommentFragment fragment;
    final long commentId;
    final int position;

    CommentReplyTaskListener(
            VZyRelaxInfoCommentFragment fragment,
            org.vwork.mobile.ui.IVTaskHost su, long commentId,
            int position) {
        super(su);
        this.fragment = fragment;
        this.commentId = commentId;
        this.position = position;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        RelaxCommentReplyList subReplys = result.getModelArg(0,
                new RelaxCommentReplyList());
        // A null or empty result leaves the current replies and the expanded state untouched.
        if (subReplys != null && subReplys.getCount() > 0) {
            fragment.commentAdapter.setReplyExpanded(commentId, true);
            // position must still point at the comment identified by commentId; clearing before
            // addAll makes the fetched list replace the old replies rather than extend them.
            fragment.comments.get(position).getSubRelaxReplyList().getValues()
                    .clear();
            fragment.comments.get(position).getSubRelaxReplyList()
                    .addAll(subReplys);
            fragment.commentAdapter.notifyDataSetChanged();
        }
    }
}
