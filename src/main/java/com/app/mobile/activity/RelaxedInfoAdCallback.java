/*
 * Receives the native ads loaded for the article screen. It logs the list and schedules
 * RelaxedInfoAdRunnable to show them on the activity 500 milliseconds later.
 */
package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.v.zy.mobile.util.AdManager;

import java.util.List;

/**
 * 广告回调
 *
 */
class RelaxedInfoAdCallback implements AdManager.ILoadAdSuccessCallback2 {
     final VZyRelaxedInfoActivity activity;

    RelaxedInfoAdCallback(VZyRelaxedInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(List<NativeADDataRef> adList) {

        LogUtils.e(adList + "------------------------------------------------------");

        // The runnable gets this callback rather than the activity, and reaches the activity
        // through it.
        activity.runDelayed(new RelaxedInfoAdRunnable(this, adList), 500L);

    }

}
