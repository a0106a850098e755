package com.garrimex.ads.banner;

import android.util.Log;

/**
 * Log lines of the banner.
 */
class LogUtil {
	static void log(String message) {
		// Debug level under the tag "BannerAd".
		Log.d("BannerAd", message);
	}
}
