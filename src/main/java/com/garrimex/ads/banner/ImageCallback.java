package com.garrimex.ads.banner;

import android.graphics.Bitmap;

/**
 * Hears whether a banner image could be loaded.
 */
interface ImageCallback {
	/**
	 * Called on the loader's background thread.
	 */
	void onImageLoaded(Bitmap bitmap);

	/**
	 * Also called on the loader's background thread.
	 */
	void onImageFailed();
}
