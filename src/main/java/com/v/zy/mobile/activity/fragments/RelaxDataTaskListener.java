package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.listener.SilentTaskListener;

import org.vwork.comm.request.VReqResultContext;

/**
 * Listener of the relax data request the page sends when it opens; the page shows nothing from its
 * answer (the article list comes from the page load).
 */
class RelaxDataTaskListener extends SilentTaskListener {

    final VZyRelaxFragment fragment;

    RelaxDataTaskListener(VZyRelaxFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Nothing to do: the page reads nothing from this reply.
     */
    @Override
    protected void taskSucceed(VReqResultContext result) {
    }

}
