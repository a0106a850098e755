/*
 * Posts a SummerActivityPostTask to VZySearchSummerHWActivity's handler, so the task runs on that
 * handler's thread.
 */
package com.app.mobile.activity;

class SummerActivityThread extends Thread {
    final VZySearchSummerHWActivity activity;

    SummerActivityThread(VZySearchSummerHWActivity owner) {
        this.activity = owner;
    }

    @Override
    public void run() {
        this.activity.handler.post(new SummerActivityPostTask(this));
    }
}
