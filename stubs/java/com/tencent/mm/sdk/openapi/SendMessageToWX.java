// Stands in for the WeChat SDK's SendMessageToWX.
package com.tencent.mm.sdk.openapi;

/** Share request types. */
public class SendMessageToWX {
	/** Shares a message to a chat or to Moments. */
	public static class Req {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
