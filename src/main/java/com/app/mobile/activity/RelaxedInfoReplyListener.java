/*
 * Loads the full reply list for one comment on the article screen. When the response holds
 * replies, it marks the comment as expanded in vAdapter, replaces the reply list of the comment at
 * the stored position, and redraws. An empty or null result changes nothing.
 */
package com.app.mobile.activity;

import com.v.zy.model.RelaxCommentReplyList;

import com.v.zy.mobile.listener.ActivityStack;
import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;

/**
 * 资讯评论回复侦听器
 *
 */
class RelaxedInfoReplyListener extends ActivityStack {
     final VZyRelaxedInfoActivity activity;
    final long commentId;
    /**
     * Index into vAllComments. It must still point at the comment with commentId when the response
     * arrives.
     */
    final int position;

    RelaxedInfoReplyListener(VZyRelaxedInfoActivity activity, UiHost builder, long commentId, int position) {
        super(builder);
        this.activity = activity;
        this.commentId = commentId;
        this.position = position;
    }

    @Override
    protected void taskSucceed(VReqResultContext resultCtx) {
        RelaxCommentReplyList commentReplyList = resultCtx.getModelArg(0, new RelaxCommentReplyList());
        if (commentReplyList != null && commentReplyList.getCount() > 0) {
            //变更列表状态
            activity.vAdapter.setReplyExpanded(commentId, true);
            //刷新数据
            activity.vAllComments.get(position).getSubRelaxReplyList().getValues().clear();
            // Because the list is cleared first, the fetched replies replace the old ones instead
            // of being added after them.
            activity.vAllComments.get(position).getSubRelaxReplyList().addAll(commentReplyList);
            //更新UI
            activity.vAdapter.notifyDataSetChanged();
        }
    }

}
