/*
 * Request callback for the add-book screen: on success it logs the raw request string between
 * separator lines, parses argument 0 into a catalog and passes it to the activity's
 * onCatalogLoaded.
 */
package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyCatalog;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

class AddBookCatalogTaskListener extends ActivityStack {
    final VZyAddBookAnswerWorkActivity activity;

    AddBookCatalogTaskListener(VZyAddBookAnswerWorkActivity activity, IVTaskHost host) {
        super(host);
        this.activity = activity;
    }

    public void taskStarted() {
        super.taskStarted();
    }

    protected void taskSucceed(VReqResultContext context) {
        LogUtils.e("---------------------------------------------------------");
        LogUtils.e(context.getReqStr());
        LogUtils.e("---------------------------------------------------------");
        // getModelArg fills the supplied empty catalog from argument 0 of the result, so the
        // activity always receives a catalog object.
        VZyCatalog catalog = context.getModelArg(0, new VZyCatalog());
        this.activity.onCatalogLoaded(catalog);
    }
}
