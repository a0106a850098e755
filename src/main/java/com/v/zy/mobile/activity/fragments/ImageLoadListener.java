/*
 * Receives GifDecodeTask progress for ImageDetailFragment. On start it shows the loading bar and
 * disables long-press. On success it hides the bar, refreshes the attacher and installs a
 * long-press handler that reports the URL. Failures are sent to the UI thread through
 * ImageLoadFailRunnable.
 */
package com.v.zy.mobile.activity.fragments;

import android.app.Activity;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.v.zy.mobile.view.gifdecoder.GifDecodeTask;

class ImageLoadListener implements GifDecodeTask.GifDecodeListener {

    final ImageDetailFragment fragment;
    final String imageUrl;

    ImageLoadListener(ImageDetailFragment fragment, String imageUrl) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onStart() {
        fragment.loadingBar.setVisibility(View.VISIBLE);
        //禁止图片长按等手势，用户下载整个gif图片并处理完
        fragment.attacher.setOnLongClickListener((View.OnLongClickListener) null);
    }

    @Override
    public void onFailed(FailReason reason) {
        Activity activity = fragment.getActivity();
        // A fragment without an activity can no longer update its views, so the failure is
        // dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ImageLoadFailRunnable(this));
    }

    @Override
    public void onSuccess(byte[] gifImage) {
        fragment.loadingBar.setVisibility(View.GONE);

        fragment.attacher.update();

        fragment.attacher.setOnLongClickListener(new ImageLongClickListener(this));
    }

}
