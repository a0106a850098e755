/*
 * Applies paged series-recommendation replies to VZySearchBookSeriesRecommendActivity's sortList.
 * With loadingMore set, a non-empty page is appended and an empty page steps page back one.
 * Otherwise the list is replaced. A failure only undoes the page step when appending and stops the
 * pull-to-refresh indicator.
 */
package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZySortList;

import org.vwork.comm.request.VReqResultContext;

class SeriesRecommendCallback extends ActivityStack {
    final VZySearchBookSeriesRecommendActivity activity;

    SeriesRecommendCallback(VZySearchBookSeriesRecommendActivity owner, org.vwork.mobile.ui.IVTaskHost activity) {
        super(activity);
        this.activity = owner;
    }

    @Override
    protected void taskSucceed(VReqResultContext ctx) {
        LogUtils.e(ctx.getReqStr());
        VZySortList sortList = ctx.getModelArg(0, new VZySortList());
        if (sortList != null) {
            if (this.activity.loadingMore) {
                // An empty append page means there is nothing further to show. Rolling page back
                // keeps it from counting that page.
                if (sortList.getCount() > 0) {
                    this.activity.sortList.addAll(sortList);
                } else {
                    VZySearchBookSeriesRecommendActivity vZySearchBookSeriesRecommendActivity = this.activity;
                    vZySearchBookSeriesRecommendActivity.page--;
                }
                this.activity.loadingMore = false;
            } else {
                // A full reload clears the existing rows before adding the reply, so no earlier
                // page remains.
                this.activity.sortList.getValues().clear();
                this.activity.sortList.addAll(sortList);
            }
            this.activity.adapter.notifyDataSetChanged();
            // These adapter and indicator updates are skipped when the parsed list is null.
            this.activity.pullListView.onRefreshComplete();
        }
    }

    @Override
    protected void taskFailed(int taskIndex, String msg, VReqResultContext ctx) {
        super.taskFailed(taskIndex, msg, ctx);
        if (this.activity.loadingMore) {
            VZySearchBookSeriesRecommendActivity vZySearchBookSeriesRecommendActivity = this.activity;
            // A failed full reload leaves page unchanged. Only a failed append rolls it back.
            vZySearchBookSeriesRecommendActivity.page--;
        }
        this.activity.pullListView.onRefreshComplete();
    }
}
