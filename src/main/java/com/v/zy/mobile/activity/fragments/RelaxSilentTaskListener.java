package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.listener.SilentTaskListener;

import org.vwork.comm.request.VReqResultContext;

/**
 * Silent listener with an empty success handler; the response has no effect on the screen.
 */
class RelaxSilentTaskListener extends SilentTaskListener {

    final VZyRelaxFragment fragment;

    RelaxSilentTaskListener(VZyRelaxFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
    }

}
