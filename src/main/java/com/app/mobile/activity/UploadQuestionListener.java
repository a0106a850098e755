package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyQuestion;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * Question photos stored: the question (argument 0) replaces the one of the list row ("9004"),
 * the list and question screens show it ("9017") and this screen closes.
 */
class UploadQuestionListener extends ActivityStack {
	final VZyUploadQuestionActivity activity;

	UploadQuestionListener(VZyUploadQuestionActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		activity.showToast("题目已上传，谢谢你！");
		// The row update goes out first, then the refresh of the screens.
		activity.sendNotification("9004", ctx.getModelArg(0, new VZyQuestion()));
		activity.sendNotification("9017", null);
		// This screen closes only after both notifications are sent.
		activity.finish();
	}
}
