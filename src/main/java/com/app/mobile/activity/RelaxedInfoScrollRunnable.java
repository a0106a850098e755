/*
 * Selects position 2 of the article screen's list. ListView positions include header views.
 */
package com.app.mobile.activity;


/**
 * 将列表滚动到指定位置
 *
 */
class RelaxedInfoScrollRunnable implements Runnable {
     final VZyRelaxedInfoActivity activity;

    RelaxedInfoScrollRunnable(VZyRelaxedInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.vPullListView.getRefreshableView().setSelection(2);
    }

}
