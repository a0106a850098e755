package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;

/**
 * Thanks the user for the added school and closes the form.
 */
class SchoolSubmitCallback extends ActivityStack {
	final VZyAddSchoolActivity activity;

	SchoolSubmitCallback(VZyAddSchoolActivity activity, org.vwork.mobile.ui.IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// Nothing in the reply is read; success alone shows the toast and closes the form.
		activity.showToast("学校已提交");
		activity.finish();
	}
}
