package com.app.mobile.activity;

import android.view.View;

import com.v.zy.mobile.view.SlideShowView;

/**
 * Opens the campaign page when a campaign banner of the search page is tapped.
 */
class SummerBannerClickListener implements SlideShowView.PagerItemClickListener {
	final VZySearchSummerHWActivity activity;

	SummerBannerClickListener(VZySearchSummerHWActivity owner) {
		this.activity = owner;
	}

	@Override
	public void onPagerItemClick(View view, int position) {
		// Every banner opens the same campaign page; the tapped position is not used.
		this.activity.openActivity(VZyCampaignActivity.class);
	}
}
