/*
 * Request listener for a share task: on success it posts ShareRewardRunnable to the activity's
 * handler to credit points for the work's channel; both outcomes set needsRefresh back to true,
 * and a failure only logs its message.
 */
package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyShareWork;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

class ShareTaskListener extends ActivityStack {
    final VZyJobSetActivity activity;
    final VZyShareWork work;
    final int points;

    ShareTaskListener(VZyJobSetActivity activity, IVTaskHost host, VZyShareWork work, int points) {
        super(host);
        this.activity = activity;
        this.work = work;
        this.points = points;
    }

    protected void taskSucceed(VReqResultContext context) {
        this.activity.handler.post(new ShareRewardRunnable(this));
        this.activity.needsRefresh = true;
    }

    protected void taskFailed(int state, String msg, VReqResultContext context) {
        this.activity.needsRefresh = true;
        LogUtils.d(msg);
    }
}
