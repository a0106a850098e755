/*
 * Timer task that passes GlobalTipRunnable to runOnUiThread, so the tip dialog opens on the UI
 * thread.
 */
package com.app.mobile.activity;

import java.util.TimerTask;

class MainTipTimerTask extends TimerTask {
    final VZyMainActivity activity;

    MainTipTimerTask(VZyMainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.runOnUiThread(new GlobalTipRunnable(this));
    }
}
