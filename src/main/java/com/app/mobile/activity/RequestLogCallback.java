/*
 * Logs a request's text on success; failures go straight to the base listener's handling.
 */
package com.app.mobile.activity;

import android.app.Activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.SilentTaskListener;

import org.vwork.comm.request.VReqResultContext;

class RequestLogCallback extends SilentTaskListener {
	final Activity activity;
	
	RequestLogCallback(Activity activity){
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		LogUtils.e("context:= "+result.getReqStr());
	}
	
	@Override
	protected void taskFailed(int resultCode, String errorMessage, VReqResultContext result) {
		super.taskFailed(resultCode, errorMessage, result);
	}

}
