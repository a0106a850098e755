/*
 * Long-press handler set after a successful GIF decode; it passes the image URL to the fragment's
 * listener and returns true to consume the event.
 */
package com.v.zy.mobile.activity.fragments;

import android.view.View;

class ImageLongClickListener implements View.OnLongClickListener {

    final ImageLoadListener listener;

    ImageLongClickListener(ImageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        listener.fragment.listener.onImageUrl(listener.imageUrl);
        return true;
    }

}
