/*
 * Posted task that calls the main activity's refreshUserInfo when it runs.
 */
package com.app.mobile.activity;

class MainRefreshRunnableOne implements Runnable {
    final VZyMainActivity activity;

    MainRefreshRunnableOne(VZyMainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.refreshUserInfo();
    }
}
