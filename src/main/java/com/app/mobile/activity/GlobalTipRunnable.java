/*
 * Runs on the UI thread from the tip timer: opens the global tip dialog, built on the application
 * instance, in the current activity, then records in ClientInfo that the tip was shown.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.VZyApplication;
import com.v.zy.mobile.dialog.VZyGlobalTipDialog;
import com.v.zy.mobile.util.ClientInfo;

class GlobalTipRunnable implements Runnable {
    final MainTipTimerTask timerTask;

    GlobalTipRunnable(MainTipTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    public void run() {
        AppSession.getCurrentActivity().openDialog(new VZyGlobalTipDialog(VZyApplication.getInstance()));
        ClientInfo.getInstance().setGlobalTipShown(true);
    }
}
