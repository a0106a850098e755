/*
 * Click handler for the Qzone share ad: without the seventh share info it shows a network warning
 * and returns; otherwise it clears needsRefresh, logs a qzone_share_ad event and shares to Qzone a
 * seventh message built with true, where the QQ listener passes false.
 */
package com.app.mobile.activity;

import android.view.View;

import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.BaseClickListener;
import com.v.zy.other.ShareInfoManager;

class QzoneShareAdListener extends BaseClickListener {
    final VZyJobSetActivity activity;

    QzoneShareAdListener(VZyJobSetActivity activity) {
        this.activity = activity;
    }

    protected void onViewClick(View view) {
        if (ShareInfoManager.getInstance().seventhShareInfo == null) {
            this.activity.showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
            return;
        }
        // Errors thrown on this path, as distinct from exceptions, are caught and only logged.
        try {
            this.activity.needsRefresh = false;
            MobclickAgent.onEvent(this.activity.getActivityContext(), "qzone_share_ad");
            AppSession.qqShareHelper.shareToQzone(this.activity, ShareInfoManager.getInstance().buildSeventhShareMessage(true), this.activity);
        } catch (Error e) {
            LogUtils.e("woej owjf sdkjlf jsdklfjsdlkfjsdlfjlsdkjk;oooooooooooooooooooooooooooooooooooooooooooooooooooo");
        }
    }
}
