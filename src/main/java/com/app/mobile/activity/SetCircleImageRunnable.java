/*
 * When run, sets the campaign screen's vote icon to the circle_05 drawable.
 */
package com.app.mobile.activity;

import com.v.zy.R;

class SetCircleImageRunnable implements Runnable {
	final VZyCampaignActivity activity;
	
	SetCircleImageRunnable(VZyCampaignActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.voteIcon.setImageResource(R.drawable.circle_05);
	}

}
