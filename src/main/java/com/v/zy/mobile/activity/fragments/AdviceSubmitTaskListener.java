/*
 * Handles a successful advice submission for WeekRankFragment by blocking further submits, posting
 * an AdviceSubmitResetTask on the fragment's handler to lift the block after 60000 ms, showing a
 * thank-you message and clearing the input box.
 */
package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;

class AdviceSubmitTaskListener extends ActivityStack {

    final WeekRankFragment fragment;

    AdviceSubmitTaskListener(WeekRankFragment fragment, org.vwork.mobile.ui.IVTaskHost su) {
        super(su);
        this.fragment = fragment;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        // The flag is cleared before the reset is posted, so onClick refuses new submits for the
        // whole delay.
        fragment.canSubmit = false;
        // allow the next submission after one minute
        fragment.handler.postDelayed(new AdviceSubmitResetTask(this),
                60000L);
        fragment.showMessage("感谢您提交的宝贵意见,请耐心等待回复！");
        fragment.adviceEdit.setText("");
    }

}
