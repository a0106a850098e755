/*
 * Posted task that calls the main activity's refreshUserInfo when it runs.
 */
package com.app.mobile.activity;

class MainRefreshRunnableTwo implements Runnable {
    final VZyMainActivity activity;

    MainRefreshRunnableTwo(VZyMainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.refreshUserInfo();
    }
}
