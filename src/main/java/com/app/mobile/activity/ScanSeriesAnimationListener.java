/*
 * Replays the scan series button's animation. When the animation ends while aniEable is set, it
 * clears the flag and posts a runnable that restarts the same animation on the button two seconds
 * later.
 */
package com.app.mobile.activity;

import android.view.animation.Animation;

/**
 * 动画侦听器
 *
 */
class ScanSeriesAnimationListener implements Animation.AnimationListener {
     final VZyScanSeriesActivity activity;

    ScanSeriesAnimationListener(VZyScanSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        if (activity.aniEable) {
            // Clearing the flag first means later end events schedule no further restart until
            // aniEable is set again.
            activity.aniEable = false;
            activity.handler.postDelayed(new ScanSeriesAnimationRunnable(this, animation), 2000L);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
