// Stands in for the Weibo SDK's SsoHandler: no Weibo here, sign-in answers at once.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/** Weibo sign-in: answers with an identity made from the app key. */
public class SsoHandler {
	private final AuthInfo authInfo;

	public SsoHandler(Activity activity, AuthInfo authInfo) {
		this.authInfo = authInfo;
	}

	public void authorize(WeiboAuthListener listener) {
		Bundle values = new Bundle();
		values.putString("uid", "wb" + authInfo.appKey);
		values.putString("access_token", "token" + authInfo.appKey);
		values.putString("userName", "wb" + authInfo.appKey);
		listener.onComplete(values);
	}

	/** No Weibo activity is started, so there is no result to take. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
