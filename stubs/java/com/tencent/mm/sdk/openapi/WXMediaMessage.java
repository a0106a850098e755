// Stands in for the WeChat SDK's WXMediaMessage.
package com.tencent.mm.sdk.openapi;

/** A shared message around a web page. */
public class WXMediaMessage {
	public String title;
	public String description;
	public byte[] thumbData;

	/**
	 * Ignores the page; the WeChat SDK keeps it as mediaObject.
	 */
	public WXMediaMessage(WXWebpageObject mediaObject) {
	}
}
