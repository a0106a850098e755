/*
 * Handles a further page of comments on the article screen. A non-empty page is appended to
 * vAllComments, an empty one rolls vPageIndex back, and reference is cleared. It then redraws,
 * ends the pull animation and, if the loaded count falls short of full pages, disables pulling and
 * adds a footer. On failure the page index is rolled back only while reference is set.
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
 * 文章评论列表访问侦听器
 *
 */
class RelaxedInfoCommentListListener extends ActivityStack {
     final VZyRelaxedInfoActivity activity;

    RelaxedInfoCommentListListener(VZyRelaxedInfoActivity activity, UiHost builder) {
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
                activity.vAllComments.addAll(commentList);
            } else {
                // On success this rollback happens for any empty page, without checking reference.
                activity.vPageIndex--;
            }
            activity.reference = false;
        }

        activity.refreshAll();
        activity.vPullListView.onRefreshComplete();


        //最后一页，移除上拉加载更多
        if (activity.vAllComments.getCount() < (activity.vPageIndex +1) * activity.vPageSize) {
            activity.vPullListView.setMode(PullToRefreshBase.Mode.DISABLED);
            View emptyView = View.inflate(activity, R.layout.no_load_more_layout, null);
            if (activity.vAllComments.getCount() <= 0) {
                // The line_tv view is shown only when no comments are loaded at all.
                emptyView.findViewById(R.id.line_tv).setVisibility(View.VISIBLE);
            }
            activity.vPullListView.getRefreshableView().addFooterView(emptyView);
        }

    }

    @Override
    protected void taskFailed(int code, String info, VReqResultContext resultCtx) {
        super.taskFailed(code, info, resultCtx);
        if (activity.reference) {
            activity.vPageIndex--;
        }
        activity.vPullListView.onRefreshComplete();

    }
}
