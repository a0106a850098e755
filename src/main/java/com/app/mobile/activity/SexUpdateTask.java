/*
 * On success it copies the sex value given at construction into the session user and broadcasts
 * "9005". The session user changes only after the request succeeds.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;

/**
 * 更新性别
 */
class SexUpdateTask extends ActivityStack {
	final VZyPersonalInfoActivity activity;
	final int sex;
	SexUpdateTask(VZyPersonalInfoActivity activity, UiHost listener, int sex) {
		super(listener);
		this.activity = activity;
		this.sex = sex;
	}
	
	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		AppSession.getUser().setSex(sex);
		activity.broadcastAction("9005", null);
	}
}
