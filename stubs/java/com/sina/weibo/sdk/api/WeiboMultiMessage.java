// Stands in for the Weibo SDK's WeiboMultiMessage.
package com.sina.weibo.sdk.api;

/** A Weibo share: text and web page. */
public class WeiboMultiMessage {
	public TextObject textObject;
	public WebpageObject mediaObject;
}
