/*
 * Timer task that hands CompleteInfoDialogRunnable to runOnUiThread, because the timer thread
 * can't touch views.
 */
package com.app.mobile.activity;

import java.util.TimerTask;

class MainPromptTimerTask extends TimerTask {
    final VZyMainActivity activity;

    MainPromptTimerTask(VZyMainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.runOnUiThread(new CompleteInfoDialogRunnable(this));
    }
}
