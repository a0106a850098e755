/*
 * UI step after a sign-in: labels the energy row as signed in, hides its count (8 is View.GONE),
 * adds one point to the session score, shows the new score and sends event 9001.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;

class SignInSuccessRunnable implements Runnable {
    final SignInThread thread;

    SignInSuccessRunnable(SignInThread thread) {
        this.thread = thread;
    }

    public void run() {
        this.thread.listener.activity.energyLabel.setText("已签到");
        this.thread.listener.activity.energyNumLabel.setVisibility(8);
        AppSession.getUser().setScore(AppSession.getUser().getScore() + 1);
        this.thread.listener.activity.coinNumText.setText(String.valueOf(AppSession.getUser().getScore()));
        this.thread.listener.activity.sendEvent("9001", null);
    }
}
