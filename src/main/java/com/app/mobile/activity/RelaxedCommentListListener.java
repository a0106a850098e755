/*
 * Handles a page of comments for the article comment screen. A non-empty page is appended to the
 * activity's comments, an empty load-more page rolls pageIndex back, and loadingMore is cleared.
 * It then redraws the lists and ends the pull animation. If the last page has been reached, it
 * disables pulling and adds a footer. A failed request also rolls pageIndex back while loading
 * more.
 */
package com.app.mobile.activity;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.model.RelaxCommentList;

import com.v.zy.mobile.listener.ActivityStack;
import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;

/**
 * 评论访问侦听器
 *
 */
class RelaxedCommentListListener extends ActivityStack {
     final VZyRelaxedInfoCommentActivity activity;

    RelaxedCommentListListener(VZyRelaxedInfoCommentActivity activity, UiHost builder) {
        super(builder);
        this.activity = activity;
    }

    @Override
    protected void taskSucceed(VReqResultContext resultCtx) {

        LogUtils.e(resultCtx.getReqStr());

        RelaxCommentList commentList = resultCtx.getModelArg(0, new RelaxCommentList());

        //加载更多
        if (commentList != null) {
            if (commentList.getCount() > 0) {
                activity.comments.addAll(commentList);
            } else if (activity.loadingMore) {
                // An empty load-more page undoes the page bump, so the next pull asks for the same page
                // again.
                activity.pageIndex--;
            }
            activity.loadingMore = false;
        }

        activity.refreshLists();
        activity.pullList.onRefreshComplete();


        //最后一页，移除上拉加载更多
        if (activity.comments.getCount() < (activity.pageIndex +1) * activity.pageSize) {
        	activity.pullList.setMode(PullToRefreshBase.Mode.DISABLED);
            View emptyView = View.inflate(activity, R.layout.no_load_more_layout, null);
            // The line_tv view in the footer is shown only when no comments are loaded at all.
            if (activity.comments.getCount() <= 0) {
                emptyView.findViewById(R.id.line_tv).setVisibility(View.VISIBLE);
            }
            activity.pullList.getRefreshableView().addFooterView(emptyView);
        }

    }

    @Override
    protected void taskFailed(int code, String info, VReqResultContext resultCtx) {
        super.taskFailed(code, info, resultCtx);
        // The rollback happens only for a load-more request, which matches the rollback on an
        // empty page in taskSucceed.
        if (activity.loadingMore) {
            activity.pageIndex--;
        }
        activity.pullList.onRefreshComplete();

    }
}
