// Stands in for the WeChat SDK's IWXAPI: no WeChat here, every request is accepted at once.
package com.tencent.mm.sdk.openapi;

/** WeChat entry point: registration and requests succeed without network. */
public class IWXAPI {
	/** The last request sent, for a test to read. */
	public static Object lastReq;

	public boolean registerApp(String appId) {
		return true;
	}

	public boolean isWXAppInstalled() {
		// Always true, unlike the WeChat SDK's device check.
		return true;
	}

	public boolean isWXAppSupportAPI() {
		return true;
	}

	/** Takes a {@link SendAuth.Req} or {@link SendMessageToWX.Req}; a share counts as sent. */
	public boolean sendReq(Object req) {
		lastReq = req;
		return true;
	}
}
