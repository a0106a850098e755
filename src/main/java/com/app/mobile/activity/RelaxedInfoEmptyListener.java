/*
 * Request listener for the article screen whose success handler does nothing, so the response is
 * dropped. All other handling comes from SilentTaskListener.
 */
package com.app.mobile.activity;

import org.vwork.comm.request.VReqResultContext;

import com.v.zy.mobile.listener.SilentTaskListener;

/**
 * 忽略结果的请求侦听器
 *
 */
class RelaxedInfoEmptyListener extends SilentTaskListener {
     final VZyRelaxedInfoActivity activity;

    RelaxedInfoEmptyListener(VZyRelaxedInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void taskSucceed(VReqResultContext resultCtx) {

        //do nothing

    }

}
