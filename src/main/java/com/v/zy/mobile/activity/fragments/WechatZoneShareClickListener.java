package com.v.zy.mobile.activity.fragments;

/**
 * Starts the job page's WeChat Moments share-for-reward.
 */
class WechatZoneShareClickListener extends QqShareClickListener {
	WechatZoneShareClickListener(VZyJobSetFragment fragment) {
		// 2 is WeChat Moments in the share sheet's channel numbering.
		super(fragment, 2);
	}
}
