package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * Advice sent: thanks the user, clears the input, blocks the next submit for a minute (then runs
 * itself to lift the block) and reloads the list from the first page.
 */
class AdviceSubmitCallback extends ActivityStack implements Runnable {
	final VZyAdviceActivity activity;

	AdviceSubmitCallback(VZyAdviceActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		activity.showToast("感谢您提交的宝贵意见,请耐心等待回复！");
		activity.adviceEdit.setText("");
		activity.canSubmit = false;
		// run() lifts the block 60000 ms (one minute) later.
		activity.handler.postDelayed(this, 60000L);
		// The list is emptied and paging reset before reloading, so the first page is not appended
		// to the old entries.
		activity.advices.getValues().clear();
		activity.pageIndex = 0;
		activity.noMore = false;
		activity.loadAdvices();
	}

	@Override
	public void run() {
		activity.canSubmit = true;
	}
}
