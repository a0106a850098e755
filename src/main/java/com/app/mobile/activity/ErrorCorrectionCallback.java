package com.app.mobile.activity;

import com.v.zy.mobile.dialog.VZyConfirmDialog;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.mobile.listener.AnswerListener2;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * Error report stored by the server: a confirmation that it will be reviewed.
 */
class ErrorCorrectionCallback extends ActivityStack {
	final IVTaskHost activity;

	ErrorCorrectionCallback(IVTaskHost activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The empty AnswerListener2 adds no behaviour of its own when the dialog is answered.
		activity.openDialog(new VZyConfirmDialog(new AnswerListener2() {}, "提示", "恭喜你，您的问题提交成功\n我们将及时审核", true));
	}
}
