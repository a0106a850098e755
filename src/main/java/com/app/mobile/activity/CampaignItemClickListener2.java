/*
 * Opens VZyCampaignInfoActivity for a tapped campaign tile, passing the chosen entry and the
 * activity's activityId under votedKey.
 */
package com.app.mobile.activity;

import android.view.View;

import com.huewu.pla.lib.internal.PLA_AdapterView;
import com.lidroid.xutils.util.LogUtils;

class CampaignItemClickListener2 implements PLA_AdapterView.OnItemClickListener {
    final VZySearchCampaignActivity activity;

    CampaignItemClickListener2(VZySearchCampaignActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> adapter, View view, int position, long id) {
        LogUtils.e("setOnItemClickListener----------" + position);
        // position is used directly as the index into activityList, so this relies on the adapter
        // showing that list in the same order.
        this.activity.startActivity(this.activity.createIntent(VZyCampaignInfoActivity.class, this.activity.createParams(VZyCampaignInfoActivity.activityKey, this.activity.activityList.get(position)).set(VZyCampaignInfoActivity.votedKey, this.activity.activityId)));
    }
}
