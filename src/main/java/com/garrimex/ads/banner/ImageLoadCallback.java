package com.garrimex.ads.banner;

import android.graphics.Bitmap;

class ImageLoadCallback implements ImageCallback {

    /**
     * Banner whose current ad receives the bitmap.
     */
    final BannerAd banner;
    /**
     * Store that persists the bitmap once it has been shown.
     */
    final ImageStore listener;

    ImageLoadCallback(BannerAd banner, ImageStore listener) {
        this.banner = banner;
        this.listener = listener;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        LogUtil.log("get image successfully");
        // The bitmap is stored on the current ad before posting, so the UI task reads it from
        // there.
        banner.mNow.adImage = bitmap;
        // View changes are posted to the main handler instead of being made on the calling thread.
        banner.mMainHandler.post(new ShowBannerImageTask(this));
    }

    @Override
    public void onImageFailed() {
        // A failure only logs; the current ad and the view stay unchanged.
        LogUtil.log("get image Failed");
    }

}
