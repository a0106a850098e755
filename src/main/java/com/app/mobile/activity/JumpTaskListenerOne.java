/*
 * Silent request listener tied to the jump activity; its success handler does nothing with the
 * result.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.listener.SilentTaskListener;

import org.vwork.comm.request.VReqResultContext;

class JumpTaskListenerOne extends SilentTaskListener {
    final VZyJumpActivity activity;

    JumpTaskListenerOne(VZyJumpActivity activity) {
        this.activity = activity;
    }

    protected void taskSucceed(VReqResultContext context) {
    }
}
