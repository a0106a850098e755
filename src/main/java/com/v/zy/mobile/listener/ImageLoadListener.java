package com.v.zy.mobile.listener;

import android.graphics.Bitmap;

/**
 * Result of an image download: asked first whether the url should be loaded, then given the
 * bitmap or the failure. Implementers override one link of each chain.
 */
public interface ImageLoadListener {
	/**
	 * Returning false makes DownloadImageUtil skip the request, so neither onLoaded nor onFailed
	 * is called.
	 */
	default boolean shouldLoad(String url) {
		return onUrlCheck(url);
	}

	default boolean onUrlCheck(String url) {
		return true;
	}

	default void onLoaded(Bitmap bitmap) {
		onImageLoaded(bitmap);
	}

	default void onImageLoaded(Bitmap bitmap) {
	}

	/**
	 * In DownloadImageUtil the code is the ordinal of FailReason's type.
	 */
	default void onFailed(int code, String message) {
		onFailure(code, message);
	}

	default void onFailure(int code, String message) {
	}
}
