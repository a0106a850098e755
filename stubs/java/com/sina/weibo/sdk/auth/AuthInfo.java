// Stands in for the Weibo SDK's AuthInfo.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** The app's Weibo key, redirect address and scope. */
public class AuthInfo {
	public final String appKey;

	public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
		// Keeps only the key; the Weibo SDK also keeps redirect and scope.
		this.appKey = appKey;
	}
}
