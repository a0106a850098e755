package com.garrimex.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A banner ad in a container: once its image URL is known it loads the image, shows it and keeps
 * it on disk. The container stays hidden until an image is shown.
 */
public class BannerAd {
	final Context mContext;
	/**
	 * ImageStore answers on its own thread, so view changes are posted to the main thread through
	 * this handler.
	 */
	final Handler mMainHandler = new Handler(Looper.getMainLooper());
	final AdInfo mNow = new AdInfo();
	final ImageView mAdImage;
	final ViewGroup container;
	private final ImageStore imageStore;

	public BannerAd(Context context, ViewGroup container) {
		mContext = context;
		this.container = container;
		mAdImage = new ImageView(context);
		container.addView(mAdImage);
		// Hidden until an image is shown, so an ad that fails to load takes no space.
		container.setVisibility(View.GONE);
		imageStore = new ImageStore(context);
	}

	void loadBannerAdImage() {
		// The saved URL is used only after the flag has been set in this process.
		if (!BannerUrlStore.isUrlAvailable())
			return;
		mNow.adImageUrl = BannerUrlStore.get(mContext);
		// The callback runs on the loader's thread, not the main thread.
		imageStore.load(mNow.adImageUrl, new ImageLoadCallback(this, imageStore));
	}

	void showBannerAd() {
		mMainHandler.post(new ShowBannerTask(this));
	}

	void sendShowBannerEvent() {
		LogUtil.log("show " + mNow.adImageUrl);
	}
}
