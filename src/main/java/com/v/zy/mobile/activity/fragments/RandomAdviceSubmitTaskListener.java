package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;

/**
 * RandomFragment's advice sent: thanks the user, clears the input and blocks the next submit for
 * a minute (this runs itself to lift the block).
 */
class RandomAdviceSubmitTaskListener extends ActivityStack implements Runnable {

    final RandomFragment fragment;

    RandomAdviceSubmitTaskListener(RandomFragment fragment, org.vwork.mobile.ui.IVTaskHost su) {
        super(su);
        this.fragment = fragment;
    }

    /**
     * The submit is blocked before the toast, so a quick second tap is already refused.
     */
    @Override
    protected void taskSucceed(VReqResultContext result) {
        fragment.canSubmit = false;
        // This same object runs after 60000 ms, one minute, to lift the block.
        fragment.handler.postDelayed(this, 60000L);
        fragment.showToast("感谢您提交的宝贵意见,请耐心等待回复！");
        fragment.adviceEdit.setText("");
    }

    @Override
    public void run() {
        fragment.canSubmit = true;
    }

}
