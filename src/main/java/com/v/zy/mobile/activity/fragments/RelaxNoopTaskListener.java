/*
 * A SilentTaskListener for VZyRelaxFragment whose success handler does nothing; any other handling
 * comes from SilentTaskListener itself.
 */
package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.listener.SilentTaskListener;

import org.vwork.comm.request.VReqResultContext;

class RelaxNoopTaskListener extends SilentTaskListener {

    final VZyRelaxFragment fragment;

    RelaxNoopTaskListener(VZyRelaxFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
    }

}
