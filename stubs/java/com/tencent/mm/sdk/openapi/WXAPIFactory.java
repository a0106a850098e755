// Stands in for the WeChat SDK's WXAPIFactory.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

/** Makes the WeChat entry point. */
public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI();
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI();
	}
}
