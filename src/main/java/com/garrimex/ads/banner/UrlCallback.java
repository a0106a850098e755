package com.garrimex.ads.banner;

/**
 * Hears the image URL of the banner to show; null when there is none.
 */
interface UrlCallback {
	/**
	 * Null means no banner is to be shown.
	 */
	void onUrlReceived(String imageUrl);
}
