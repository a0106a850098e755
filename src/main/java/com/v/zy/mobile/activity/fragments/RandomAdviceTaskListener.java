/*
 * Applies an advice page result to RandomFragment's adviceList, appending during a load-more and
 * replacing otherwise. It then refreshes the adapter and ends the pull-to-refresh.
 */
package com.v.zy.mobile.activity.fragments;

import android.text.TextUtils;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyAdviceList;

import org.vwork.comm.request.VReqResultContext;

/**
 * Advice page handler for RandomFragment; a fresh load also passes the optional text extras in
 * args 1 and 2 to sendNotification.
 */
class RandomAdviceTaskListener extends ActivityStack {

    final RandomFragment fragment;

    RandomAdviceTaskListener(RandomFragment fragment, org.vwork.mobile.ui.IVTaskHost su) {
        super(su);
        this.fragment = fragment;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        VZyAdviceList list = result.getModelArg(0, new VZyAdviceList());
        // A null list skips the list update, the notifications and the end of the refresh.
        if (list != null) {
            if (fragment.loadingMore) {
                if (list.getCount() > 0) {
                    fragment.adviceList.addAll(list);
                } else {
                    // An empty load-more page is not counted, so pageIndex drops by one, for
                    // example from 2 to 1.
                    fragment.pageIndex = fragment.pageIndex - 1;
                }
                fragment.loadingMore = false;

            } else {
                fragment.adviceList.getValues().clear();
                fragment.adviceList.addAll(list);
                // The extras are checked only on a fresh load, never during a load-more.
                if (result.hasArg(1)) {
                    // Each '|' becomes a line break before the text is sent with 9060, so 'a|b'
                    // arrives as two lines.
                    String count = result.getStringArg(1);
                    // A missing or empty extra sends nothing.
                    if (!TextUtils.isEmpty(count)) {
                        fragment.sendNotification("9060",
                                count.replace("|", "\n"));
                    }
                }
                if (result.hasArg(2)) {
                    String total = result.getStringArg(2);
                    if (!TextUtils.isEmpty(total)) {
                        fragment.sendNotification("9072", total);
                    }
                }
            }
            fragment.adviceAdapter.notifyDataSetChanged();
            fragment.listView.onRefreshComplete();
        }

    }

    @Override
    protected void taskFailed(int code, String des,
                              VReqResultContext result) {
        super.taskFailed(code, des, result);
        // A failed load-more steps pageIndex back but leaves loadingMore set.
        if (fragment.loadingMore) {
            fragment.pageIndex = fragment.pageIndex - 1;
        }
        fragment.listView.onRefreshComplete();
    }

}
