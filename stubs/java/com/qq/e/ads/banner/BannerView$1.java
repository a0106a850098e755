// Stands in for the GDT ad SDK's BannerView$1, the holder read by BannerView$1$1.
package com.qq.e.ads.banner;

import android.app.Activity;

/** What a banner core is built from. */
class BannerView$1 {
	final BannerView bannerView;
	final Activity activity;
	final String adSize;
	final String appId;
	final String posId;

	BannerView$1(BannerView bannerView, Activity activity, String adSize, String appId, String posId) {
		this.bannerView = bannerView;
		this.activity = activity;
		this.adSize = adSize;
		this.appId = appId;
		this.posId = posId;
	}
}
