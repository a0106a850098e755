// Stands in for xUtils 2's BitmapUtils (com.lidroid.xutils), loading through Universal Image Loader.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

/** Shows images from URLs in views, cached in memory and on disk by the shared image loader. */
public class BitmapUtils {
	private final Context context;
	private final BitmapDisplayConfig config = new BitmapDisplayConfig();

	public BitmapUtils(Context context) {
		this.context = context.getApplicationContext();
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this.context));
		}
	}

	/**
	 * Fixed tag "LogUtils"; xUtils builds the tag from the caller.
	 */
	public BitmapUtils configDefaultLoadingImage(int resId) {
		config.loadingRes = resId;
		return this;
	}

	public BitmapUtils configDefaultLoadFailedImage(int resId) {
		config.failedRes = resId;
		return this;
	}

	public <T extends View> void display(T container, String uri) {
		display(container, uri, null);
	}

	/** Without a callback the container must be an ImageView and gets the image itself. */
	public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(config.loadingRes).showImageOnFail(config.failedRes).build();
		if (callBack == null) {
			// A container that is not an ImageView throws ClassCastException here; the xUtils
			// default callback sets such a view's background instead.
			ImageLoader.getInstance().displayImage(uri, (ImageView) container, options);
		} else {
			ImageLoader.getInstance().loadImage(uri, options, new CallBackListener<T>(this, container, callBack));
		}
	}

	/** The cached file of an image loaded before, or null. */
	public File getBitmapFileFromDiskCache(String uri) {
		return ImageLoader.getInstance().getDiskCache().get(uri);
	}

	/** Passes the image loader's events on to a BitmapLoadCallBack for one container. */
	private static class CallBackListener<T extends View> extends SimpleImageLoadingListener {
		final BitmapUtils utils;
		final T container;
		final BitmapLoadCallBack<T> callBack;

		CallBackListener(BitmapUtils utils, T container, BitmapLoadCallBack<T> callBack) {
			this.utils = utils;
			this.container = container;
			this.callBack = callBack;
		}

		@Override
		public void onLoadingStarted(String uri, View view) {
			callBack.onLoadStarted(container, uri, utils.config);
		}

		@Override
		public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
			callBack.onLoadCompleted(container, uri, bitmap, utils.config, BitmapLoadFrom.URI);
		}

		@Override
		public void onLoadingFailed(String uri, View view, FailReason reason) {
			int res = utils.config.failedRes;
			callBack.onLoadFailed(container, uri, res == 0 ? null : utils.context.getResources().getDrawable(res));
		}
	}
}
