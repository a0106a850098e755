package com.app.mobile.activity;

import android.widget.ListView;

/**
 * Scrolls the shop list back to its first row after a fresh load.
 */
class ShopScrollToTopRunnable implements Runnable {
    final ShopListCallback callback;

    ShopScrollToTopRunnable(ShopListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ((ListView) this.callback.activity.listView.getRefreshableView()).setSelection(0);
    }
}
