/*
 * Handles the result of a user registration request. On success it sets the session school mode
 * and opens the region selection screen with a title, a stage value and the registered user. On
 * failure it keeps the base failure handling and, for code 100 only, makes the activity's register
 * text visible.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyUser;

import com.v.zy.mobile.listener.ActivityStack;
import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;
import org.vwork.utils.base.VParams;

/**
 * 用户注册侦听器
 * 
 *
 */
class RegisterUserListener extends ActivityStack {

	final VZyRegisterActivity activity;
	
	final VZyUser user;

	RegisterUserListener(VZyRegisterActivity activity, UiHost builder, VZyUser user) {
		super(builder);
		this.activity = activity;
		this.user = user;
	}

	@Override
	protected void taskSucceed(VReqResultContext resultCtx) {
		
		// The user object given at construction is passed to the next screen under PARAM_USER.
		VParams params = activity.createParams(VZySelectLocalActivity.PARAM_TITLE, "请选择省市").set(VZySelectLocalActivity.PARAM_SCHOOL_STAGE, 1).set(VZySelectLocalActivity.PARAM_USER, user);
		AppSession.setSchoolMode(2);
		
		activity.startActivity(activity.createIntent(VZySelectLocalActivity.class, params));
		
	}

	@Override
	protected void taskFailed(int code, String info, VReqResultContext resultCtx) {
		// super.taskFailed runs first, so the base failure handling applies to every code and not
		// just to 100.
		super.taskFailed(code, info, resultCtx);
		
		if (code == 100) {
			activity.setRegisterTextVisible(true);
		}
		
	}

}
