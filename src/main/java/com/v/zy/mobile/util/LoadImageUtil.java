package com.v.zy.mobile.util;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Frees the images that the list screens showed when they close.
 */
public class LoadImageUtil {
	public void clear() {
		// Only the memory cache is cleared; images cached on disk stay.
		ImageLoader.getInstance().clearMemoryCache();
	}

	public void release() {
		clear();
	}
}
