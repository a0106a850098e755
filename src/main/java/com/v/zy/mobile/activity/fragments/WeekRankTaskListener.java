/*
 * Applies the advice list loaded by WeekRankFragment. During a load-more it appends the page, or
 * steps pageIndex back when the page is empty; otherwise it replaces adviceList. The adapter is
 * then refreshed and the pull-to-refresh ended, and a failed load-more also steps pageIndex back.
 */
package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyAdviceList;

import org.vwork.comm.request.VReqResultContext;

class WeekRankTaskListener extends ActivityStack {

    final WeekRankFragment fragment;

    WeekRankTaskListener(WeekRankFragment fragment, org.vwork.mobile.ui.IVTaskHost su) {
        super(su);
        this.fragment = fragment;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        VZyAdviceList list = result.getModelArg(0, new VZyAdviceList());
        // A null list skips the adapter refresh and leaves the refresh indicator as it is.
        if (list != null) {
            if (fragment.loadingMore) {
                if (list.getCount() > 0) {
                    fragment.adviceList.addAll(list);
                } else {
                    // An empty page is not counted, for example pageIndex 1 becomes 0.
                    fragment.pageIndex = fragment.pageIndex - 1;
                }
                fragment.loadingMore = false;

            } else {
                // A fresh load clears the old items first, so the result replaces them.
                fragment.adviceList.getValues().clear();
                fragment.adviceList.addAll(list);
            }
            fragment.adapter.notifyDataSetChanged();
            fragment.listView.onRefreshComplete();
        }

    }

    @Override
    protected void taskFailed(int code, String des,
                              VReqResultContext result) {
        super.taskFailed(code, des, result);
        if (fragment.loadingMore) {
            fragment.pageIndex = fragment.pageIndex - 1;
        }
        fragment.listView.onRefreshComplete();
    }

}
