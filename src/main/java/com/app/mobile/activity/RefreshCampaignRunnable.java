/*
 * Redraws the campaign screen's vote icon; it is posted through runOnUi after a full list refresh.
 */
package com.app.mobile.activity;

class RefreshCampaignRunnable implements Runnable {
	final CampaignListCallback parent;
	
	RefreshCampaignRunnable(CampaignListCallback parent){
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.updateVoteIcon();
	}

}
