/*
 * Scrolls the search activity's pull list back to its first row once fresh results are loaded.
 */
package com.app.mobile.activity;


class ListScrollRunnable implements Runnable {
    final KeyWordSearchTaskListener listener;

    ListScrollRunnable(KeyWordSearchTaskListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.activity.pullList.getRefreshableView().setSelection(0);
    }
}
