/*
 * Long-press handler installed after a successful bitmap load; it hands the loaded image URL to
 * the fragment's listener and consumes the event.
 */
package com.v.zy.mobile.activity.fragments;

import android.view.View;

class ImageBitmapLongClickListener implements View.OnLongClickListener {

    final ImageBitmapLoadCallback callback;

    ImageBitmapLongClickListener(ImageBitmapLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLongClick(View v) {
        callback.fragment.listener
                .onImageUrl(callback.imageUrl);
        return true;
    }

}
