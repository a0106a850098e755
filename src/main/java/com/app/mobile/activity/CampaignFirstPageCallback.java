/*
 * Refills VZySearchCampaignActivity's campaign list with at most one entry from the reply, then
 * shows either the list or the no-result layout. It also clears the loading flag and resets page
 * to 0, so later paging starts from the first page.
 */
package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.ACtAtActivity;

import org.vwork.comm.request.VReqResultContext;

class CampaignFirstPageCallback extends ActivityStack {
    final VZySearchCampaignActivity activity;

    CampaignFirstPageCallback(VZySearchCampaignActivity owner, org.vwork.mobile.ui.IVTaskHost activity) {
        super(activity);
        this.activity = owner;
    }

    @Override
    protected void taskSucceed(VReqResultContext ctx) {
        LogUtils.e(ctx.getReqStr());
        // The list is cleared before the argument check. A reply without argument 0 therefore
        // leaves it empty, and the no-result layout is shown.
        this.activity.activityList.getValues().clear();
        if (ctx.hasArg(0)) {
            ACtAtActivity activity = ctx.getModelArg(0, new ACtAtActivity());
            if (activity != null) {
                this.activity.activityList.add(activity);
            }
        }
        if (this.activity.activityList.getCount() <= 0) {
            this.activity.noSearchLayout.setVisibility(0);
            this.activity.listView.setVisibility(8);
        } else {
            this.activity.noSearchLayout.setVisibility(8);
            this.activity.listView.setVisibility(0);
        }
        this.activity.adapter.notifyDataSetChanged();
        this.activity.loading = false;
        this.activity.page = 0;
    }
}
