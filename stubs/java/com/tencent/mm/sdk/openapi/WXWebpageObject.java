// Stands in for the WeChat SDK's WXWebpageObject.
package com.tencent.mm.sdk.openapi;

/** A web page to share. */
public class WXWebpageObject {
	public String webpageUrl;
}
