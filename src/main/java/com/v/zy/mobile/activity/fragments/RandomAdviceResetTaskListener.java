/*
 * Replaces RandomFragment's adviceList with a fetched page without any load-more handling, then
 * refreshes the adapter and ends the pull-to-refresh. On failure it only ends the refresh after
 * the base class has handled the error.
 */
package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyAdviceList;

import org.vwork.comm.request.VReqResultContext;

class RandomAdviceResetTaskListener extends ActivityStack {

    final RandomFragment fragment;

    RandomAdviceResetTaskListener(RandomFragment fragment, org.vwork.mobile.ui.IVTaskHost su) {
        super(su);
        this.fragment = fragment;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        VZyAdviceList list = result.getModelArg(0, new VZyAdviceList());
        if (list != null) {
            // Clearing first means the result always replaces the list, whatever loadingMore
            // holds.
            fragment.adviceList.getValues().clear();
            fragment.adviceList.addAll(list);
            fragment.adviceAdapter.notifyDataSetChanged();
            fragment.listView.onRefreshComplete();
        }

    }

    @Override
    protected void taskFailed(int code, String des,
                              VReqResultContext result) {
        super.taskFailed(code, des, result);
        // pageIndex is not touched on failure here, unlike the fragment's other advice listeners.
        fragment.listView.onRefreshComplete();
    }

}
