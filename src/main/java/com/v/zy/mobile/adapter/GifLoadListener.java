/*
 * Passes GIF decode events for one image view back to the adapter's activity, posting the
 * placeholder drawable on the main thread when decoding starts or fails.
 */
package com.v.zy.mobile.adapter;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.view.gifdecoder.GifDecodeTask;
import com.v.zy.mobile.view.gifdecoder.GifImageView;

 class GifLoadListener implements GifDecodeTask.GifDecodeListener {

    final MixedArticleAdapter adapter;
    final GifImageView imageView;

    GifLoadListener(MixedArticleAdapter adapter, GifImageView imageView){
        this.adapter=adapter;
        this.imageView=imageView;

    }


    /**
     * The adapter's context must be an AVUMActivity, or this cast throws ClassCastException.
     */
    @Override
    public void onLoadStart() {
        ((AVUMActivity)adapter.context).runOnMainThread(new ShowDefaultBitmapTask(this));
    }

    @Override
    public void onLoadFail(FailReason reason) {
        ((AVUMActivity)adapter.context).runOnMainThread(new ShowFallbackBitmapTask(this));
    }

    @Override
    public void onLoadComplete(byte[] bytes) {
        // On completion this only writes a log entry; no bitmap is set here.
        LogUtils.w("sdadsasdasdasdasdasdasdasdas");
    }
}
