package com.app.mobile.activity;

import android.view.animation.Animation;

/**
 * Restarts the given animation on the scan series button of the listener's activity.
 * ScanSeriesAnimationListener posts it with a delay.
 */
class ScanSeriesAnimationRunnable implements Runnable {
    ScanSeriesAnimationRunnable(ScanSeriesAnimationListener listner, Animation animation) {
        this.listner = listner;
        this.animation = animation;
    }
    final ScanSeriesAnimationListener listner;
    final Animation animation;

    @Override
    public void run() {
        listner.activity.scanSeriesBtn.startAnimation(animation);
    }
}
