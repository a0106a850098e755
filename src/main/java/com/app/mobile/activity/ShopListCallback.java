/*
 * Applies paged shop-item replies to VZySearchKeywordShopActivity's items. With loadingMore set, a
 * non-empty page is appended and an empty page steps pageIndex back one. Otherwise the items are
 * replaced and ShopScrollToTopRunnable is queued. Every success ends by updating the empty view,
 * and a failure undoes the append's page step.
 */
package com.app.mobile.activity;

import android.os.Handler;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.BCItemAtbList;

import org.vwork.comm.request.VReqResultContext;

class ShopListCallback extends ActivityStack {
    final VZySearchKeywordShopActivity activity;

    ShopListCallback(VZySearchKeywordShopActivity owner, org.vwork.mobile.ui.IVTaskHost activity) {
        super(activity);
        this.activity = owner;
    }

    @Override
    protected void taskSucceed(VReqResultContext ctx) {
        LogUtils.e(ctx.getReqStr());
        BCItemAtbList articleList = ctx.getModelArg(0, new BCItemAtbList());
        if (articleList != null) {
            if (this.activity.loadingMore) {
                if (articleList.getCount() > 0) {
                    this.activity.items.addAll(articleList);
                } else {
                    VZySearchKeywordShopActivity vZySearchKeywordShopActivity = this.activity;
                    // An empty append page steps pageIndex back one, so that page is not counted
                    // as loaded.
                    vZySearchKeywordShopActivity.pageIndex--;
                }
                this.activity.loadingMore = false;
            } else {
                this.activity.items.getValues().clear();
                this.activity.items.addAll(articleList);
                // The scroll is queued only after a full replace, so appended rows keep the user's
                // position.
                new Handler().postAtTime(new ShopScrollToTopRunnable(this), 200);
            }
            this.activity.adapter.notifyDataSetChanged();
            this.activity.listView.onRefreshComplete();
        }
        // This runs even when the parsed list is null.
        this.activity.updateEmptyView();
    }

    @Override
    protected void taskFailed(int taskIndex, String msg, VReqResultContext ctx) {
        super.taskFailed(taskIndex, msg, ctx);
        if (this.activity.loadingMore) {
            VZySearchKeywordShopActivity vZySearchKeywordShopActivity = this.activity;
            // A failed full reload leaves pageIndex unchanged.
            vZySearchKeywordShopActivity.pageIndex--;
        }
        this.activity.listView.onRefreshComplete();
    }
}
