package com.garrimex.ads.banner;

/**
 * Runs on the main thread.
 */
class LoadBannerImageTask implements Runnable {

    /**
     * Kept only to reach the banner through the callback's host field.
     */
    final BannerUrlCallback callback;

    LoadBannerImageTask(BannerUrlCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Posted through the main handler, so the banner is touched on the UI thread.
        callback.bannerHost.loadBannerAdImage();
    }

}
