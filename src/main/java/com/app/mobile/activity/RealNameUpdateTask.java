/*
 * On success it copies the real name given at construction into the session user and broadcasts
 * "9005". The session user changes only after the request succeeds, not when the task is built.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;

/**
 * 更新真实姓名
 */
class RealNameUpdateTask extends ActivityStack {
	final VZyPersonalInfoActivity activity;
	final String realName;
	RealNameUpdateTask(VZyPersonalInfoActivity activity, UiHost listener, String realName) {
		super(listener);
		this.activity = activity;
		this.realName = realName;
	}
	
	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		AppSession.getUser().setRealName(realName);
		activity.broadcastAction("9005", null);
	}
}
