// Stands in for the WeChat SDK's SendAuth.
package com.tencent.mm.sdk.openapi;

/** Sign-in request types. */
public class SendAuth {
	/** Asks WeChat for a sign-in. */
	public static class Req {
		public String scope;
		public String state;
	}
}
