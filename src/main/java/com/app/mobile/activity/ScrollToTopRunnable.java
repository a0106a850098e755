/*
 * Scrolls ArticleListCallback's list back to its first row after a full reload replaces the
 * articles.
 */
package com.app.mobile.activity;


class ScrollToTopRunnable implements Runnable {
    final ArticleListCallback callback;

    ScrollToTopRunnable(ArticleListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.pullListView.getRefreshableView().setSelection(0);
    }
}
