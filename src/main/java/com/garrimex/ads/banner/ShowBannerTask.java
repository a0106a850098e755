package com.garrimex.ads.banner;

import android.view.View;

/**
 * Runs on the main thread.
 */
class ShowBannerTask implements Runnable {

    final BannerAd banner;

    ShowBannerTask(BannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // The show event is sent before the container becomes visible.
        banner.sendShowBannerEvent();
        banner.container.setVisibility(View.VISIBLE);
        LogUtil.log("展示成功BannerView");
    }
}
