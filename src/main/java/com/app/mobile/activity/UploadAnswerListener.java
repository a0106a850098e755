package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyQuestion;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * Answer photo stored: the question with its answer (argument 0) replaces the one of the list row
 * ("9004"), the list and question screens show it ("9018") and this screen closes.
 */
class UploadAnswerListener extends ActivityStack {
	final VZyUploadAnswerNewActivity activity;

	UploadAnswerListener(VZyUploadAnswerNewActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		activity.showToast("答案已上传，谢谢你！");
		// The row update goes out first, then the refresh of the screens.
		activity.sendNotification("9004", ctx.getModelArg(0, new VZyQuestion()));
		activity.sendNotification("9018", null);
		// This screen closes only after both notifications are sent.
		activity.finish();
	}
}
