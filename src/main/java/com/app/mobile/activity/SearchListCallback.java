/*
 * Loads keyword suggestions for VZySearchListActivity, then shows either the book views with the
 * keyword grid or the empty-keyword layout.
 */
package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.mobile.util.Utility;
import com.v.zy.model.VZyKeywordList;

import org.vwork.comm.request.VReqResultContext;

class SearchListCallback extends ActivityStack {
    final VZySearchListActivity activity;

    SearchListCallback(VZySearchListActivity owner, org.vwork.mobile.ui.IVTaskHost activity) {
        super(activity);
        this.activity = owner;
    }

    @Override
    protected void taskSucceed(VReqResultContext ctx) {
        // keywordList is stored on the activity before any branching, so it reflects this reply
        // even when the empty layout is shown.
        this.activity.keywordList = ctx.getModelArg(0, new VZyKeywordList());
        LogUtils.e(String.valueOf(this.activity.keywordList) + "---------");
        // Argument 1 is optional. A reply without it counts as searching, which means the grid is
        // shown.
        if (ctx.hasArg(1)) {
            this.activity.searching = ctx.getBooleanArg(1);
        } else {
            this.activity.searching = true;
        }
        LogUtils.e(String.valueOf(this.activity.searching) + "---------");
        if (this.activity.searching) {
            this.activity.setBookViewsVisible(true);
            this.activity.enterLayout.setVisibility(0);
            this.activity.keywordAdapter.setKeywordList(this.activity.keywordList);
            // The grid is sized after the adapter receives the list, so fitHeightToContent works
            // on the new rows.
            Utility.fitHeightToContent(this.activity.keywordGrid);
            this.activity.emptyKeywordLayout.setVisibility(8);
            // The early return means the hiding steps below run only when searching is false.
            return;
        }
        this.activity.setBookViewsVisible(false);
        this.activity.enterLayout.setVisibility(8);
        this.activity.emptyKeywordLayout.setVisibility(0);
    }
}
