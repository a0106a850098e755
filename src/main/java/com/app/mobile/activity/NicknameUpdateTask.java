/*
 * On success it copies the nickname given at construction into the session user and broadcasts
 * "9005". The session user changes only after the request succeeds, not when the task is built.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;

/**
 * 更新昵称
 */
class NicknameUpdateTask extends ActivityStack {
	final VZyPersonalInfoActivity activity;
	final String nickname;
	NicknameUpdateTask(VZyPersonalInfoActivity activity, UiHost listener, String nickname) {
		super(listener);
		this.activity = activity;
		this.nickname = nickname;
	}
	
	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		AppSession.getUser().setNickname(nickname);
		activity.broadcastAction("9005", null);
	}
}
