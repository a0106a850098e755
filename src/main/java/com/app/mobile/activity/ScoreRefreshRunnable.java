/*
 * Posted task that refreshes the job set activity's views, then shows the session user's current
 * score in the coin count text.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;

class ScoreRefreshRunnable implements Runnable {
    final VZyJobSetActivity activity;

    ScoreRefreshRunnable(VZyJobSetActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.refreshViews();
        this.activity.coinNumText.setText(String.valueOf(AppSession.getUser().getScore()));
    }
}
