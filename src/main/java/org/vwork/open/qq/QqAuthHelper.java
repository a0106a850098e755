package org.vwork.open.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.vwork.open.callback.OpenCallback;
import org.vwork.open.model.OpenError;

/**
 * QQ sign-in through the QQ SDK. login reports onResult(1, the SDK's answer), onResult(2,
 * OpenError) or onCancel; requestUserInfo reports onResult(3, the user info JSON) or onError.
 */
public class QqAuthHelper {
	private final Tencent tencent;

	public QqAuthHelper(String appId, Context context) {
		// One SDK instance per helper. requestUserInfo reads the session that login set on this
		// instance.
		tencent = Tencent.createInstance(appId, context);
	}

	public void login(Activity activity, String scope, final OpenCallback callback) {
		tencent.login(activity, scope, new IUiListener() {
			@Override
			public void onComplete(Object response) {
				callback.onResult(1, response);
			}

			@Override
			public void onError(UiError error) {
				// The SDK's error detail is dropped; callers learn only that sign-in failed.
				callback.onResult(2, new OpenError());
			}

			@Override
			public void onCancel() {
				callback.onCancel();
			}
		});
	}

	public void requestUserInfo(Activity activity, String scope, OpenCallback callback) {
		Bundle params = new Bundle();
		// The openid and token come from this helper's SDK instance, so a login through it must
		// come first.
		params.putString("openid", tencent.getOpenId());
		params.putString("access_token", tencent.getAccessToken());
		params.putString("oauth_consumer_key", tencent.getAppId());
		// The answer goes to QqUserInfoListener, which reports it with result code 3.
		tencent.requestAsync("user/get_simple_userinfo", params, "GET", new QqUserInfoListener(callback), null);
	}
}
