/*
 * Once AdManager reports that ads have loaded, hands the article page held in the fragment's
 * relaxList to handleListResult, so the list is shown only after the ads arrive.
 */
package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.util.AdManager;

class RelaxAdLoadedCallback implements AdManager.ILoadAdSuccessCallback {

    final RelaxRefreshTaskListener parent;

    RelaxAdLoadedCallback(RelaxRefreshTaskListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        parent.fragment.handleListResult(parent.fragment.relaxList);
    }

}
