/*
 * Follows the same paging flow as the fragment's other advice listeners, but for myAdviceList and
 * myAdviceAdapter. A load-more appends the page, or steps pageIndex back when the page is empty,
 * and a fresh load replaces the list. The pull-to-refresh ends on success with a non-null list and
 * on any failure.
 */
package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyAdviceList;

import org.vwork.comm.request.VReqResultContext;

class RandomMyAdviceTaskListener extends ActivityStack {

    final RandomFragment fragment;

    RandomMyAdviceTaskListener(RandomFragment fragment, org.vwork.mobile.ui.IVTaskHost su) {
        super(su);
        this.fragment = fragment;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        VZyAdviceList list = result.getModelArg(0, new VZyAdviceList());
        if (list != null) {
            if (fragment.loadingMore) {
                if (list.getCount() > 0) {
                    fragment.myAdviceList.addAll(list);
                } else {
                    // An empty page is not counted, for example pageIndex 4 becomes 3.
                    fragment.pageIndex = fragment.pageIndex - 1;
                }
                // loadingMore is cleared only on a non-null success; a failure only steps
                // pageIndex back.
                fragment.loadingMore = false;

            } else {
                // Clearing before addAll makes a fresh load replace, not extend, the user's own
                // advice list.
                fragment.myAdviceList.getValues().clear();
                fragment.myAdviceList.addAll(list);
            }
            fragment.myAdviceAdapter.notifyDataSetChanged();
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
