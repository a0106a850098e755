/*
 * Scrolls ShopListCallback's list back to its first row after a full reload replaces the items.
 */
package com.app.mobile.activity;


class ShopScrollToTopRunnable implements Runnable {
    final ShopListCallback callback;

    ShopScrollToTopRunnable(ShopListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.listView.getRefreshableView().setSelection(0);
    }
}
