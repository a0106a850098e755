/*
 * Decides whether another campaign page may be requested, updates the paging state and then calls
 * loadCampaigns.
 */
package com.app.mobile.activity;

import com.huewu.pla.lib.MultiColumnListView;

class CampaignLoadMoreListener implements MultiColumnListView.c {
	final VZyCampaignActivity activity;
	
	CampaignLoadMoreListener(VZyCampaignActivity activity){
		this.activity = activity;
	}

	@Override
	public void a() {
		if (activity.campaignList == null)
		{
			activity.loading = false;
			activity.pageIndex = 0;
		}else {
			// Only a full last page allows another: with pageIndex 0 and pageSize 20, at least 20
			// items must be held before page 1 is requested.
			if (activity.campaignList.getCount() < (activity.pageIndex + 1) * activity.pageSize)
				return;
			activity.loading = true;
			activity.pageIndex ++;
		}
		activity.loadCampaigns();
	}

}
