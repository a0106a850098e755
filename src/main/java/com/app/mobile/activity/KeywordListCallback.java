/*
 * Applies paged book-search replies to VZySearchKeywordActivity and keeps the session book cache
 * in step with the shown list. With loadingMore set, a non-empty page is appended to both the
 * cache and the list, and an empty page steps page back one. Otherwise both are replaced by the
 * reply. A failure only undoes the page step and stops the pull-to-refresh indicator.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBookList;

import org.vwork.comm.request.VReqResultContext;

class KeywordListCallback extends ActivityStack {
    final VZySearchKeywordActivity activity;

    KeywordListCallback(VZySearchKeywordActivity owner, org.vwork.mobile.ui.IVTaskHost activity) {
        super(activity);
        this.activity = owner;
    }

    @Override
    protected void taskSucceed(VReqResultContext ctx) {
        VZyBookList bookList = ctx.getModelArg(0, new VZyBookList());
        if (bookList != null) {
            if (this.activity.loadingMore) {
                if (bookList.getCount() > 0) {
                    // appendBooks is used on load-more and setBooks on a full reload, matching the
                    // append or replace applied to bookList.
                    AppSession.getBookCache().appendBooks(bookList);
                    this.activity.bookList.addAll(bookList);
                } else {
                    VZySearchKeywordActivity vZySearchKeywordActivity = this.activity;
                    vZySearchKeywordActivity.page--;
                }
                // The flag is cleared on both append outcomes, so the next reply is treated as a
                // full reload unless it is set again.
                this.activity.loadingMore = false;
            } else {
                AppSession.getBookCache().setBooks(bookList);
                this.activity.bookList.getValues().clear();
                this.activity.bookList.addAll(bookList);
            }
            this.activity.adapter.notifyDataSetChanged();
            this.activity.pullListView.onRefreshComplete();
        }
    }

    @Override
    protected void taskFailed(int taskIndex, String msg, VReqResultContext ctx) {
        super.taskFailed(taskIndex, msg, ctx);
        if (this.activity.loadingMore) {
            VZySearchKeywordActivity vZySearchKeywordActivity = this.activity;
            // A failed append rolls page back just as an empty page does. A failed reload leaves
            // it alone.
            vZySearchKeywordActivity.page--;
        }
        this.activity.pullListView.onRefreshComplete();
    }
}
