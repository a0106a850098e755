package com.garrimex.ads.banner;

import android.content.Context;

/**
 * Keeps the last banner image URL in the preferences, and whether the last answer had one.
 */
class BannerUrlStore {
	/**
	 * Held in memory only: it starts false in each process, even when a URL was saved earlier.
	 */
	private static boolean urlAvailable;

	static void save(Context context, String url) {
		// commit writes synchronously, so a later get sees the URL.
		context.getSharedPreferences("banner", Context.MODE_PRIVATE).edit().putString("url", url).commit();
	}

	static String get(Context context) {
		// Null until a URL has been saved.
		return context.getSharedPreferences("banner", Context.MODE_PRIVATE).getString("url", null);
	}

	static void setUrlAvailable(boolean available) {
		urlAvailable = available;
	}

	static boolean isUrlAvailable() {
		return urlAvailable;
	}
}
