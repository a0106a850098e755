package com.v.zy.mobile.activity.fragments;

/**
 * Starts the job page's Qzone share-for-reward.
 */
class QqZoneShareClickListener extends QqShareClickListener {
	QqZoneShareClickListener(VZyJobSetFragment fragment) {
		// Channel 0 is Qzone, which leaves shareRewardPending false.
		super(fragment, 0);
	}
}
