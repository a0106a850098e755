// Stands in for the Weibo SDK's SendMultiMessageToWeiboRequest.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/** Share request. */
public class SendMultiMessageToWeiboRequest {
	public String transaction;
	public WeiboMultiMessage multiMessage;
}
