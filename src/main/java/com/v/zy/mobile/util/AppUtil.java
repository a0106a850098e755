package com.v.zy.mobile.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state and count texts.
 */
public class AppUtil {
	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isNetworkAvailable(Context context) {
		return isNetworkConnected(context);
	}

	/**
	 * A count as shown on shop items: "12345" becomes "1.2万".
	 */
	public static String formatCount(int count) {
		// The switch is at 10000: 9999 stays "9999" and 10000 gives "1.0万". The decimal mark
		// follows the default locale.
		return count < 10000 ? String.valueOf(count) : String.format("%.1f万", count / 10000f);
	}
}
