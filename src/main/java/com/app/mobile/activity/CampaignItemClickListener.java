/*
 * Opens the campaign detail screen for a tapped grid item, passing that campaign and the
 * activity's keyword.
 */
package com.app.mobile.activity;

import android.view.View;

import com.huewu.pla.lib.internal.PLA_AdapterView;
import com.lidroid.xutils.util.LogUtils;

import org.vwork.utils.base.VParams;

class CampaignItemClickListener implements PLA_AdapterView.OnItemClickListener {
	final VZyCampaignActivity activity;
	
	CampaignItemClickListener(VZyCampaignActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
		LogUtils.e("setOnItemClickListener----------"+position);
        // Row 0 maps to no campaign, so row n opens campaignList item n-1; a tap on row 3 opens
        // item 2.
        if (position != 0) {
         	VParams params = activity.createParams(VZyCampaignInfoActivity.activityKey, activity.campaignList.get(position - 1)).set(VZyCampaignInfoActivity.votedKey, activity.keyword);
         	activity.startActivity(activity.createIntent(VZyCampaignInfoActivity.class, params));
        }
	}

}
