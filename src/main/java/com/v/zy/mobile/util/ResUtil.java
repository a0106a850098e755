package com.v.zy.mobile.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen metrics.
 */
public class ResUtil {
	/**
	 * 得到屏幕宽度和高度: {width, height} in pixels.
	 */
	public static int[] getScreenSize(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		// The values follow the current orientation, so width and height swap on rotation.
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}
}
