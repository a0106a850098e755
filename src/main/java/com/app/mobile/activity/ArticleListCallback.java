/*
 * Applies a composition-search reply to VZySearchKeywordCompositionActivity, writing straight into
 * its articles, adapter, pullListView and pageIndex fields. The activity's loadingMore flag picks
 * the path: when it is set, a non-empty page is appended, and otherwise the list is replaced and
 * ScrollToTopRunnable is queued to jump back to the first row. When an append brings no rows or
 * the request fails, pageIndex is stepped back one.
 */
package com.app.mobile.activity;

import android.os.Handler;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyArticleList;

import org.vwork.comm.request.VReqResultContext;

class ArticleListCallback extends ActivityStack {
    final VZySearchKeywordCompositionActivity activity;

    ArticleListCallback(VZySearchKeywordCompositionActivity owner, org.vwork.mobile.ui.IVTaskHost activity) {
        super(activity);
        this.activity = owner;
    }

    @Override
    protected void taskSucceed(VReqResultContext ctx) {
        LogUtils.e(ctx.getReqStr());
        VZyArticleList articleList = ctx.getModelArg(0, new VZyArticleList());
        if (articleList != null) {
            // loadingMore marks an append. It is cleared on both append outcomes, so the next
            // reply is treated as a full reload unless the flag is set again.
            if (this.activity.loadingMore) {
                if (articleList.getCount() > 0) {
                    this.activity.articles.addAll(articleList);
                } else {
                    VZySearchKeywordCompositionActivity vZySearchKeywordCompositionActivity = this.activity;
                    // An empty page while loading more steps pageIndex back one, so that page is
                    // not counted as loaded.
                    vZySearchKeywordCompositionActivity.pageIndex--;
                }
                this.activity.loadingMore = false;
            } else {
                this.activity.articles.getValues().clear();
                this.activity.articles.addAll(articleList);
                // The scroll runs only after a full replace, because appended rows should keep the
                // user's position. The Handler is bound to the looper of the thread running this
                // callback.
                new Handler().postAtTime(new ScrollToTopRunnable(this), 200);
            }
            this.activity.adapter.notifyDataSetChanged();
            this.activity.pullListView.onRefreshComplete();
        }
        // This runs even when the parsed list is null, so the empty view is updated after every
        // successful reply.
        this.activity.updateEmptyView();
    }

    @Override
    protected void taskFailed(int taskIndex, String msg, VReqResultContext ctx) {
        super.taskFailed(taskIndex, msg, ctx);
        if (this.activity.loadingMore) {
            VZySearchKeywordCompositionActivity vZySearchKeywordCompositionActivity = this.activity;
            // A failed append rolls back the page step the same way an empty page does. A failed
            // full reload leaves pageIndex alone.
            vZySearchKeywordCompositionActivity.pageIndex--;
        }
        this.activity.pullListView.onRefreshComplete();
    }
}
