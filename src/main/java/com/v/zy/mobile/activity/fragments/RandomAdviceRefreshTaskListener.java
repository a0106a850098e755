/*
 * Applies an advice page result to RandomFragment's adviceList. During a load-more it appends the
 * page, or steps pageIndex back when the page is empty; otherwise it replaces the list. It then
 * refreshes the adapter and ends the pull-to-refresh, and on failure a pending load-more also
 * steps pageIndex back.
 */
package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyAdviceList;

import org.vwork.comm.request.VReqResultContext;

class RandomAdviceRefreshTaskListener extends ActivityStack {

    final RandomFragment fragment;

    RandomAdviceRefreshTaskListener(RandomFragment fragment, org.vwork.mobile.ui.IVTaskHost su) {
        super(su);
        this.fragment = fragment;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        VZyAdviceList list = result.getModelArg(0, new VZyAdviceList());
        // A null list leaves the list, the adapter and the refresh indicator untouched.
        if (list != null) {
            if (fragment.loadingMore) {
                if (list.getCount() > 0) {
                    fragment.adviceList.addAll(list);
                } else {
                    // An empty page is not counted, so pageIndex drops by one, for example from 3
                    // to 2.
                    fragment.pageIndex = fragment.pageIndex - 1;
                }
                fragment.loadingMore = false;

            } else {
                fragment.adviceList.getValues().clear();
                fragment.adviceList.addAll(list);
            }
            fragment.adviceAdapter.notifyDataSetChanged();
            fragment.listView.onRefreshComplete();
        }

    }

    @Override
    protected void taskFailed(int code, String des,
                              VReqResultContext result) {
        super.taskFailed(code, des, result);
        if (fragment.loadingMore) {
            // Only a load-more is undone here; loadingMore itself stays set after a failure.
            fragment.pageIndex = fragment.pageIndex - 1;
        }
        fragment.listView.onRefreshComplete();
    }

}
