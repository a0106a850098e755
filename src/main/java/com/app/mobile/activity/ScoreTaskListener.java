/*
 * Request listener that copies the score from the user in argument 0 into the session user, then
 * sends event 9001 from the job set activity; start and failure are both ignored, so no progress
 * or error is shown.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyUser;

import org.vwork.comm.request.AVReqTaskListener;
import org.vwork.comm.request.VReqResultContext;

class ScoreTaskListener extends AVReqTaskListener {
    final VZyJobSetActivity activity;

    ScoreTaskListener(VZyJobSetActivity activity) {
        this.activity = activity;
    }

    public void taskStarted() {
    }

    protected void taskSucceed(VReqResultContext context) {
        VZyUser user = context.getModelArg(0, new VZyUser());
        AppSession.getUser().setScore(user.getScore());
        this.activity.sendEvent("9001", null);
    }

    protected void taskFailed(int state, String msg, VReqResultContext context) {
    }
}
