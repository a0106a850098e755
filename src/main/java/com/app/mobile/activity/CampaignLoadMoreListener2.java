/*
 * Decides, each time the campaign list asks for more rows, whether VZySearchCampaignActivity
 * should request another page.
 */
package com.app.mobile.activity;

import com.huewu.pla.lib.MultiColumnListView;
import com.lidroid.xutils.util.LogUtils;

class CampaignLoadMoreListener2 implements MultiColumnListView.c {
    final VZySearchCampaignActivity activity;

    CampaignLoadMoreListener2(VZySearchCampaignActivity owner) {
        this.activity = owner;
    }

    @Override
    public void a() {
        LogUtils.e("onLoadMore----------------onLoadMoreonLoadMoreonLoadMoreonLoadMoreonLoadMoreonLoadMoreonLoadMoreonLoadMoreonLoadMore");
        // With no list yet, the paging flags are reset and loadActivities runs as a fresh
        // first-page load.
        if (this.activity.activityList == null) {
            this.activity.loading = false;
            this.activity.page = 0;
        } else if (this.activity.activityList.getCount() < (this.activity.page + 1) * this.activity.pageSize) {
            return;
        } else {
            this.activity.loading = true;
            this.activity.page++;
        }
        this.activity.loadActivities();
    }
}
