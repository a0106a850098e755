/*
 * Fills the article screen's ad area from the first ad in the list. It shows the container, stores
 * the ad on the activity, sets the title, reports the exposure against the item view and loads the
 * icon. A null or empty list hides the ad area instead.
 */
package com.app.mobile.activity;

import android.view.View;

import com.qq.e.ads.nativ.NativeADDataRef;
import com.v.zy.mobile.util.MyBitmapUtils;

import java.util.List;

/**
 * 广告回调
 *
 */
class RelaxedInfoAdRunnable implements Runnable {
     final RelaxedInfoAdCallback adCallback;
    /**
     * A raw List, so its element is cast to NativeADDataRef when read.
     */
    final List adList;

    RelaxedInfoAdRunnable(RelaxedInfoAdCallback adCallback, List adList) {
        this.adCallback = adCallback;
        this.adList = adList;
    }

    @Override
    public void run() {
        if (adList != null && adList.size()>0) {


            adCallback.activity.ad_ll.setVisibility(View.VISIBLE);

            // Only the first ad is used; any further ads in the list are ignored.
            adCallback.activity.adData = (NativeADDataRef) adList.get(0);

            adCallback.activity.tv_title.setText(adCallback.activity.adData.getTitle());

            adCallback.activity.adData.onExposured(adCallback.activity.rl_item);

            MyBitmapUtils.loadImage(adCallback.activity, adCallback.activity.iv_imageview, adCallback.activity.adData.getIconUrl());

        }else {
            adCallback.activity.ad_ll.setVisibility(View.GONE);
        }
    }

}
