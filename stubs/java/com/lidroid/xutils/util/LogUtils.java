// Stands in for xUtils 2's LogUtils (com.lidroid.xutils.util).
package com.lidroid.xutils.util;

import android.util.Log;

/** Static log calls written through android.util.Log under one tag. */
public class LogUtils {
	private static final String TAG = "LogUtils";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void w(String msg) {
		Log.w(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
