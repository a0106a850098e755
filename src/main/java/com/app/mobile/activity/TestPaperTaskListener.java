/*
 * Request callback that parses argument 0 into a test paper, stores it in params under
 * testPaperKey and starts the show test paper activity from the message activity.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyTestPaper;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;
import org.vwork.utils.base.VParams;

class TestPaperTaskListener extends ActivityStack {
    final VZyMessageActivity activity;

    TestPaperTaskListener(VZyMessageActivity activity, IVTaskHost host) {
        super(host);
        this.activity = activity;
    }

    protected void taskSucceed(VReqResultContext context) {
        // The empty test paper passed in is filled from the result, so a paper object is always
        // sent.
        VZyTestPaper testPaper = context.getModelArg(0, new VZyTestPaper());
        VParams args = this.activity.createParams(VZyShowTestPaperActivity.testPaperKey, testPaper);
        this.activity.startActivity(this.activity.createIntent(VZyShowTestPaperActivity.class, args));
    }
}
