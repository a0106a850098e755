// Stands in for the QQ open SDK's Tencent: no QQ here, answers at once without network.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/** QQ sign-in: the identity is made from the app id; user info from the request's openid. */
public class Tencent {
	private final String appId;
	private String openId;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public String getAppId() {
		return appId;
	}

	public String getOpenId() {
		return openId;
	}

	public String getAccessToken() {
		return openId == null ? null : "token" + openId;
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		// Fixed openid from the app id, given at once; the QQ SDK signs in through QQ.
		openId = "qq" + appId;
		try {
			listener.onComplete(new JSONObject().put("ret", 0).put("openid", openId).put("access_token", getAccessToken()));
		} catch (JSONException e) {
			listener.onError(new UiError());
		}
	}

	public void requestAsync(String graphPath, Bundle params, String httpMethod, IRequestListener listener, Object state) {
		try {
			listener.onComplete(new JSONObject().put("ret", 0).put("nickname", params.getString("openid")).put("figureurl_qq_2", ""));
		} catch (JSONException e) {
			listener.onJSONException(e);
		}
	}

	/** The params of the last share, kept for whoever checks what was shared. */
	public static Bundle lastShare;

	/** A share to QQ: reported as done at once. */
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		lastShare = params;
		listener.onComplete(new JSONObject());
	}

	/** A share to Qzone: reported as done at once. */
	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		lastShare = params;
		listener.onComplete(new JSONObject());
	}
}
