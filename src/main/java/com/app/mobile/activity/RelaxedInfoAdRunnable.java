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
    final List adList;

    RelaxedInfoAdRunnable(RelaxedInfoAdCallback adCallback, List adList) {
        this.adCallback = adCallback;
        this.adList = adList;
    }

    @Override
    public void run() {
        // A null or empty list hides the ad area, so a failed load leaves no blank slot.
        if (adList != null && adList.size()>0) {


            adCallback.activity.adLayout.setVisibility(View.VISIBLE);

            // Only the first ad in the list is shown.
            adCallback.activity.nativeAd = (NativeADDataRef) adList.get(0);

            adCallback.activity.itemTitle.setText(adCallback.activity.nativeAd.getTitle());

            // Exposure is reported on the item layout as soon as the ad becomes visible.
            adCallback.activity.nativeAd.onExposured(adCallback.activity.adItemLayout);

            MyBitmapUtils.loadImage(adCallback.activity, adCallback.activity.itemImage, adCallback.activity.nativeAd.getIconUrl());

        }else {
            adCallback.activity.adLayout.setVisibility(View.GONE);
        }
    }

}
