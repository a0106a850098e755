/*
 * Applies a paged campaign-list reply to VZySearchCampaignActivity. When CampaignLoadMoreListener2
 * has set loading and advanced page, rows are appended, or for an empty page the page is stepped
 * back. Otherwise the list is replaced and the adapter receives the voted activity id. Both
 * success and failure end with the list view call a().
 */
package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.ACtAtActivityList;

import org.vwork.comm.request.VReqResultContext;

class CampaignListCallback2 extends ActivityStack {
    final VZySearchCampaignActivity activity;

    CampaignListCallback2(VZySearchCampaignActivity owner, org.vwork.mobile.ui.IVTaskHost activity) {
        super(activity);
        this.activity = owner;
    }

    @Override
    protected void taskSucceed(VReqResultContext ctx) {
        LogUtils.e(ctx.getReqStr());
        ACtAtActivityList activityList = ctx.getModelArg(0, new ACtAtActivityList());
        if (activityList != null) {
            if (this.activity.loading) {
                if (activityList.getCount() > 0) {
                    this.activity.activityList.addAll(activityList);
                } else {
                    VZySearchCampaignActivity vZySearchCampaignActivity = this.activity;
                    // This undoes the increment made by CampaignLoadMoreListener2. If page went
                    // from 1 to 2 and page 2 came back empty, it returns to 1, so the next scroll
                    // asks for page 2 again.
                    vZySearchCampaignActivity.page--;
                }
                this.activity.loading = false;
            } else {
                this.activity.activityList.getValues().clear();
                this.activity.activityList.addAll(activityList);
                // The voted id is passed only on a full reload. Appended pages keep whatever value
                // the adapter already holds.
                this.activity.adapter.setVotedActivityId(this.activity.activityId);
            }
            this.activity.adapter.notifyDataSetChanged();
        }
        this.activity.listView.a();
    }

    @Override
    protected void taskFailed(int taskIndex, String msg, VReqResultContext ctx) {
        super.taskFailed(taskIndex, msg, ctx);
        // A failed append also undoes the page increment. A failed full reload leaves page
        // unchanged.
        if (this.activity.loading) {
            VZySearchCampaignActivity vZySearchCampaignActivity = this.activity;
            vZySearchCampaignActivity.page--;
        }
        this.activity.listView.a();
    }
}
