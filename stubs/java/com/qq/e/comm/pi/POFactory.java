// Stands in for the GDT ad SDK's POFactory.
package com.qq.e.comm.pi;

import android.app.Activity;

/** Makes banner cores. */
public class POFactory {
	public BVI getBannerView(Activity activity, String adSize, String appId, String posId) {
		return new BVI(activity);
	}
}
