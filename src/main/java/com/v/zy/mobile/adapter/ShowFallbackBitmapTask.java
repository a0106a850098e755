/*
 * Runnable that sets the bg_sulue01 drawable on the listener's image view; GifLoadListener posts
 * it to the main thread when a GIF decode fails.
 */
package com.v.zy.mobile.adapter;

import android.graphics.BitmapFactory;

import com.v.zy.R;

class ShowFallbackBitmapTask  implements Runnable {
    final GifLoadListener listener;

    ShowFallbackBitmapTask(GifLoadListener listener){
        this.listener=listener;
    }

    @Override
    public void run() {
        // Decodes the drawable resource into a new bitmap on each run.
        listener.imageView.setImageBitmap(BitmapFactory.decodeResource(listener.adapter.context.getResources(), R.drawable.bg_sulue01));
    }
}
