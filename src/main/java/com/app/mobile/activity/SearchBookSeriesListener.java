/*
 * Handles a book series response for the series search screen. When loading more, a non-empty page
 * is appended, an empty one rolls page back, and loadingMore is cleared. Otherwise the list is
 * replaced with the response. A failure ends the pull animation and rolls page back while loading
 * more.
 */
package com.app.mobile.activity;

import com.v.zy.model.VZySortList;

import com.v.zy.mobile.listener.ActivityStack;
import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;

/**
 * 书系列表侦听器
 *
 */
class SearchBookSeriesListener extends ActivityStack {
     final VZySearchBookSeriesActivity activity;

    SearchBookSeriesListener(VZySearchBookSeriesActivity activity, UiHost builder) {
        super(builder);
        this.activity = activity;
    }

    @Override
    protected void taskSucceed(VReqResultContext resultCtx) {

        VZySortList sortList = resultCtx.getModelArg(0, new VZySortList());

        if (sortList != null) {
            //加载更多
            if (activity.loadingMore) {
                if (sortList.getCount() > 0) {
                    activity.sortList.addAll(sortList);
                } else {
                    //无数据时，将页面还原
                    activity.page--;
                }
                // loadingMore is cleared whether or not the page had data.
                activity.loadingMore = false;
            } else {
                //下拉刷新
                activity.sortList.getValues().clear();
                activity.sortList.addAll(sortList);
            }
            // The adapter notification and the end of the pull animation happen only for a
            // non-null result.
            activity.adapter.notifyDataSetChanged();
            activity.pullListView.onRefreshComplete();
        }

        // refreshViews sits outside the null check, so the views are refreshed even when the
        // response has no list.
        activity.refreshViews();

    }


	@Override
	protected void taskFailed(int code, String info, VReqResultContext resultCtx) {
		super.taskFailed(code, info, resultCtx);
		// The rollback happens only for a load-more request; a failed refresh keeps its page.
		if (activity.loadingMore) {
            activity.page--;
        }
        activity.pullListView.onRefreshComplete();

	}

	
}
