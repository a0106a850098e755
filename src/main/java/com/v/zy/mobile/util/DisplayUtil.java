package com.v.zy.mobile.util;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels.
 */
public class DisplayUtil {
	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 rounds to the nearest pixel, e.g. density 1.5 times 3 dip gives 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
