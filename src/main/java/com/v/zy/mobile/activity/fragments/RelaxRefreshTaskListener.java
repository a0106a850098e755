/*
 * Handles an article page for VZyRelaxFragment and stores it in the fragment's relaxList. A null
 * or empty page ends the refresh and limits pulling to the start. A non-empty page is shown
 * through handleListResult, and when adEnabled is set that happens only after
 * RelaxAdLoadedCallback reports the ads loaded. A failed load-more steps pageIndex back.
 */
package com.v.zy.mobile.activity.fragments;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.mobile.util.AdManager;
import com.v.zy.model.RelaxArticleBaseList;

import org.vwork.comm.request.VReqResultContext;

class RelaxRefreshTaskListener extends ActivityStack {

    final VZyRelaxFragment fragment;

    RelaxRefreshTaskListener(
            VZyRelaxFragment fragment,
            org.vwork.mobile.ui.IVTaskHost su) {
        super(su);
        this.fragment = fragment;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        fragment.relaxList = result.getModelArg(0, new RelaxArticleBaseList());
        if (fragment.relaxList == null || fragment.relaxList.getCount() < 1) {
            if (fragment.loadingMore) {
                // The no-more footer appears only for a load-more; an empty fresh load just ends
                // the refresh.
                fragment.showNoMoreFooter();
            }
            fragment.refreshList.onRefreshComplete();
            // PULL_FROM_START stops pulling up from the end, so no further load-more can start
            // from the list.
            fragment.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            return;
        }

        /**
         * 加载广告
         */
        if (fragment.adEnabled) {

            if (!fragment.loadingMore) {
                // A fresh load drops the ads gathered for earlier pages, while a load-more keeps
                // them.
                AdManager.getInstance().getAdList().clear();
            }
            // The ad request uses the same page index as the article page it goes with.
            fragment.adParam.setPage(fragment.pageIndex);
            AdManager.getInstance().loadAd(fragment.adParam, new RelaxAdLoadedCallback(this));
        } else {
            fragment.handleListResult(fragment.relaxList);
        }
    }

    @Override
    protected void taskFailed(int code, String des,
                              VReqResultContext result) {
        super.taskFailed(code, des, result);
        if (fragment.loadingMore) {
            fragment.pageIndex = fragment.pageIndex - 1;
        }
        fragment.refreshList.onRefreshComplete();
    }

}
