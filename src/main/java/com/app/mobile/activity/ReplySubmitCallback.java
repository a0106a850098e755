package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyAdvice;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * Reply sent: the stored reply (argument 0) joins the end of the list, the input is cleared, the
 * next reply waits a minute (this runs itself to lift the block), and the advice's reply count
 * goes up here and in the lists.
 */
class ReplySubmitCallback extends ActivityStack implements Runnable {
	final VZyAdviceInfoActivity activity;

	ReplySubmitCallback(VZyAdviceInfoActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The new reply goes to the end of the list.
		activity.advices.add(ctx.getModelArg(0, new VZyAdvice()));
		activity.adapter.notifyDataSetChanged();
		activity.adviceEdit.setText("");
		activity.canSubmit = false;
		// This object lifts canSubmit after 60000 ms, which is one minute.
		activity.handler.postDelayed(this, 60000L);
		VZyAdvice advice = activity.advice;
		// A missing count is taken as 0, so the first reply shows 1.
		advice.setCountNumber((advice.hasCountNumber() ? advice.getCountNumber() : 0) + 1);
		activity.countText.setText(String.valueOf(advice.getCountNumber()));
		activity.notifyAdviceUpdated();
	}

	@Override
	public void run() {
		activity.canSubmit = true;
	}
}
