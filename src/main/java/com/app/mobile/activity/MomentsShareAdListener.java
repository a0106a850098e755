/*
 * Click handler for the moments share ad: if the eighth share info is not loaded it shows a
 * network warning and stops; otherwise it clears needsRefresh, logs a moments_share_ad event, sets
 * share type 6 and mode 2, and starts a ShareLauncher with 0.
 */
package com.app.mobile.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.v.zy.mobile.listener.BaseClickListener;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.ShareLauncher;

class MomentsShareAdListener extends BaseClickListener {
    final VZyJobSetActivity activity;

    MomentsShareAdListener(VZyJobSetActivity activity) {
        this.activity = activity;
    }

    protected void onViewClick(View view) {
        if (ShareInfoManager.getInstance().eighthShareInfo == null) {
            this.activity.showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
            return;
        }
        this.activity.needsRefresh = false;
        MobclickAgent.onEvent(this.activity.getActivityContext(), "moments_share_ad");
        ShareInfoManager.shareType = 6;
        ShareInfoManager.shareMode = 2;
        new ShareLauncher(this.activity, 0);
    }
}
