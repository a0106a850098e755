/*
 * On success it opens a confirm dialog telling the user the question was submitted and will be
 * reviewed promptly.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.dialog.VZyConfirmDialog;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;

/**
 * 提交问题
 */
class QuestionSubmitTask extends ActivityStack {
	final VZyPracticePageActivity activity;
	
	QuestionSubmitTask(VZyPracticePageActivity activity, UiHost listener) {
		super(listener);
		this.activity = activity;
	}
	
	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyConfirmDialog confirmDialog = new VZyConfirmDialog(activity,"提示","恭喜你，您的问题提交成功\n我们将及时审核",true);
		activity.openDialog(confirmDialog);
		
	}	
}
