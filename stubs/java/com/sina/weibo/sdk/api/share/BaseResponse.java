// Stands in for the Weibo SDK's BaseResponse.
package com.sina.weibo.sdk.api.share;

/** Result of a Weibo share; errCode is a WBConstants.ErrorCode. */
public class BaseResponse {
	public int errCode;
}
