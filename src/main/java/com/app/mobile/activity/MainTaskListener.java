package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.SilentTaskListener;

import org.vwork.comm.request.VReqResultContext;

/**
 * Reads the user details; a true in argument 0 (school not set) schedules the prompt to complete them.
 */
class MainTaskListener extends SilentTaskListener {
    final VZyMainActivity activity;

    MainTaskListener(VZyMainActivity activity) {
        this.activity = activity;
    }

    protected void taskSucceed(VReqResultContext context) {
        // Logs the raw request string at error level.
        LogUtils.e("context:= " + context.getReqStr());
        if (context.getBooleanArg(0)) {
            this.activity.scheduleDelayedCheck();
        }
    }
}
