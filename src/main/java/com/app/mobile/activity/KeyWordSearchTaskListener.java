/*
 * Handles keyword search results in two modes chosen by the activity's loadingMore flag: appending
 * a further page or replacing the whole list. Both paths store the optional total count from
 * argument 1, refresh the adapter and end the pull-to-refresh; on failure a page counter advanced
 * for loading more is stepped back.
 */
package com.app.mobile.activity;

import android.os.Handler;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBookList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

class KeyWordSearchTaskListener extends ActivityStack {
    final VZyKeyWordSearchActivity activity;

    KeyWordSearchTaskListener(VZyKeyWordSearchActivity activity, IVTaskHost host) {
        super(host);
        this.activity = activity;
    }

    protected void taskSucceed(VReqResultContext context) {
        VZyBookList list = context.getModelArg(0, new VZyBookList());
        if (list != null) {
            if (this.activity.loadingMore) {
                if (list.getCount() > 0) {
                    this.activity.books.addAll(list);
                } else {
                    // An empty further page means no more results, so the page counter is rolled
                    // back to the last page that returned books.
                    this.activity.page--;
                }
                this.activity.loadingMore = false;
            } else {
                // A fresh search clears the existing values before adding, so old results never
                // mix with the new ones.
                this.activity.books.getValues().clear();
                this.activity.books.addAll(list);
                new Handler().postAtTime(new ListScrollRunnable(this), 200);
                this.activity.updateEmptyState();
            }
            if (context.hasArg(1)) {
                this.activity.totalCount = context.getIntArg(1);
            }
            this.activity.bookAdapter.notifyDataSetChanged();
            this.activity.pullList.onRefreshComplete();
        }
    }

    protected void taskFailed(int state, String msg, VReqResultContext context) {
        super.taskFailed(state, msg, context);
        if (this.activity.loadingMore) {
            this.activity.page--;
        }
        this.activity.pullList.onRefreshComplete();
    }
}
