package com.v.zy.mobile.activity.fragments;

/**
 * Starts the job page's WeChat friend share-for-reward.
 */
class WechatShareClickListener extends QqShareClickListener {
	WechatShareClickListener(VZyJobSetFragment fragment) {
		// 3 is WeChat friends in the share sheet's channel numbering (0 Qzone to 4 Weibo); the
		// parent does the rest.
		super(fragment, 3);
	}
}
