package com.garrimex.ads.banner;

import android.content.res.Resources;

/**
 * Screen metrics for the ad views.
 */
class ScreenUtil {

	static float getDensity() {
		// System density, not the activity's, e.g. 2.0 turns 48 dp into 96 px.
		return Resources.getSystem().getDisplayMetrics().density;
	}
}
