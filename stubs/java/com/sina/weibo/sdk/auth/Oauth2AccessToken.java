// Stands in for the Weibo SDK's Oauth2AccessToken.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

/** A Weibo sign-in token read from the sign-in answer. */
public class Oauth2AccessToken {
	private final String uid;
	private final String token;

	private Oauth2AccessToken(String uid, String token) {
		this.uid = uid;
		this.token = token;
	}

	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		return new Oauth2AccessToken(values.getString("uid"), values.getString("access_token"));
	}

	public boolean isSessionValid() {
		// Ignores expiry, unlike the Weibo SDK, which also checks the expiry time.
		return !TextUtils.isEmpty(token);
	}

	public String getUid() {
		return uid;
	}
}
