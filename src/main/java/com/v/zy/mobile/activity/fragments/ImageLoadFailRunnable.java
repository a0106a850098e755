/*
 * Resets ImageDetailFragment after a failed GIF load by hiding the loading bar and removing the
 * long-press handler; ImageLoadListener posts it to the UI thread.
 */
package com.v.zy.mobile.activity.fragments;

import android.view.View;

class ImageLoadFailRunnable implements Runnable {

    final ImageLoadListener listener;

    ImageLoadFailRunnable(ImageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.loadingBar.setVisibility(View.GONE);
        listener.fragment.attacher.setOnLongClickListener((View.OnLongClickListener) null);
    }

}
