/*
 * Thread whose only work is posting SignInSuccessRunnable onto the job set activity's handler.
 */
package com.app.mobile.activity;

class SignInThread extends Thread {
    final SignInTaskListener listener;

    SignInThread(SignInTaskListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.activity.handler.post(new SignInSuccessRunnable(this));
    }
}
