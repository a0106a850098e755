package com.v.zy.mobile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows network images in image views through Universal Image Loader, with a picture while loading
 * and one on failure.
 */
public class MyBitmapUtils {
	public static void display(Context context, ImageView view, String url, int loadingRes, int failRes) {
		ImageLoader.getInstance().displayImage(url, view, options(loadingRes, failRes));
	}

	public static void displayImage(Context context, ImageView view, String url, int loadingRes, int failRes) {
		display(context, view, url, loadingRes, failRes);
	}

	public static void loadImage(Context context, ImageView view, String url, int loadingRes, int failRes) {
		display(context, view, url, loadingRes, failRes);
	}

	public static void loadImage(Context context, ImageView view, String url) {
		// Resource id 0 means no loading or failure picture is shown.
		ImageLoader.getInstance().displayImage(url, view, options(0, 0));
	}

	/**
	 * Shows the image and reports start, success and failure to the callback.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void loadBitmap(final Context context, ImageView view, String url, int loadingRes, final int failRes,
			final BitmapLoadCallBack callback) {
		ImageLoader.getInstance().displayImage(url, view, options(loadingRes, failRes), new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String uri, View container) {
				// The callback's config argument has no counterpart in the loader and is passed as
				// null.
				callback.onLoadStarted(container, uri, null);
			}

			@Override
			public void onLoadingComplete(String uri, View container, Bitmap bitmap) {
				callback.onLoadCompleted(container, uri, bitmap, null, null);
			}

			@Override
			public void onLoadingFailed(String uri, View container, FailReason reason) {
				// The callback gets the failure drawable, or null when failRes is 0, because 0 is
				// no resource.
				callback.onLoadFailed(container, uri, failRes == 0 ? null : context.getResources().getDrawable(failRes));
			}
		});
	}

	private static DisplayImageOptions options(int loadingRes, int failRes) {
		// A null or empty URL also shows the failure picture. Images are kept in memory and on
		// disk, so a repeated URL is not downloaded again.
		return new DisplayImageOptions.Builder().showImageOnLoading(loadingRes).showImageOnFail(failRes)
				.showImageForEmptyUri(failRes).cacheInMemory(true).cacheOnDisk(true).build();
	}
}
