/*
 * On sign-in success it starts SignInThread to post the UI update and sets the session's signedIn
 * flag; failures are left to ActivityStack.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

class SignInTaskListener extends ActivityStack {
    final VZyJobSetActivity activity;

    SignInTaskListener(VZyJobSetActivity activity, IVTaskHost host) {
        super(host);
        this.activity = activity;
    }

    protected void taskSucceed(VReqResultContext context) {
        new SignInThread(this).start();
        AppSession.signedIn = true;
    }
}
