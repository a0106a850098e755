package com.garrimex.ads.banner;

/**
 * 下载Banner广告图片
 */
class BannerUrlCallback implements UrlCallback {

    /**
     * Back-reference used to reach the banner's context and main-thread handler.
     */
    final BannerAd bannerHost;

    BannerUrlCallback(BannerAd bannerHost) {
        this.bannerHost = bannerHost;
    }

    @Override
    public void onUrlReceived(String imageUrl) {
        // The URL is stored even when null, so a missing URL overwrites any earlier saved one.
        BannerUrlStore.save(bannerHost.mContext, imageUrl);
        // The availability flag tracks only whether this callback got a non-null URL.
        BannerUrlStore.setUrlAvailable(imageUrl != null);
        // The image load is always posted, even when the URL was null.
        bannerHost.mMainHandler.post(new LoadBannerImageTask(this));
    }

}
