/*
 * When the article page finishes loading, re-enables network images in the web view. If the
 * network is available, it also starts a WebImageDownloadTask over the image URLs that the
 * activity's task collected.
 */
package com.app.mobile.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.v.zy.mobile.util.AppUtil;

import java.util.List;

/**
 * WebView控件客户端
 *
 */
class RelaxedInfoWebClient extends WebViewClient {
     final VZyRelaxedInfoActivity activity;

    RelaxedInfoWebClient(VZyRelaxedInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        // Network image loading is switched back on only once the page has finished.
        activity.vWebView.getSettings().setBlockNetworkImage(false);

        if (AppUtil.isNetworkAvailable(activity)) {
            //自启线程
            VZyRelaxedInfoActivity.WebImageDownloadTask imageTask = activity.new WebImageDownloadTask();
            List<String> imageUrls = activity.task.getImageUrls();
            // The array is one slot longer than the URL list. By the List.toArray contract, the
            // slot after the last URL is set to null.
            String[] urls = new String[imageUrls.size() + 1];
            imageUrls.toArray(urls);
            imageTask.execute(urls);
        }

    }

}
