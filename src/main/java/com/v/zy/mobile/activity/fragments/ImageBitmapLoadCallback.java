/*
 * Drives ImageDetailFragment's views while the xUtils bitmap loader fetches a still image. When
 * loading starts it shows the loading bar and disables long-press. On completion it puts the
 * bitmap into gifImageView, refreshes the PhotoViewAttacher and installs a long-press handler that
 * reports imageUrl. On failure it hides the bar and leaves long-press disabled.
 */
package com.v.zy.mobile.activity.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class ImageBitmapLoadCallback extends BitmapLoadCallBack {

    final ImageDetailFragment fragment;
    final String imageUrl;

    ImageBitmapLoadCallback(ImageDetailFragment fragment, String imageUrl) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onLoadStarted(View container, String uri,
                              BitmapDisplayConfig config) {
        super.onLoadStarted(container, uri, config);
        fragment.loadingBar.setVisibility(View.VISIBLE);
        //禁止图片长按等手势，用户下载整个gif图片并处理完
        fragment.attacher.setOnLongClickListener((View.OnLongClickListener) null);
    }

    @Override
    public void onLoadCompleted(View container, String uri, Bitmap bitmap,
                                BitmapDisplayConfig config, BitmapLoadFrom from) {

        fragment.gifImageView.setImageBitmap(bitmap);
        fragment.loadingBar.setVisibility(View.GONE);
        // update() makes the attacher recompute its zoom and bounds for the newly set drawable.
        fragment.attacher.update();

        fragment.attacher.setOnLongClickListener(new ImageBitmapLongClickListener(this));

    }

    @Override
    public void onLoadFailed(View container, String uri, Drawable drawable) {
        fragment.loadingBar.setVisibility(View.GONE);
        fragment.attacher.setOnLongClickListener((View.OnLongClickListener) null);
    }
}
