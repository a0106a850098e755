// Stands in for the Weibo SDK's IWeiboHandler.
package com.sina.weibo.sdk.api.share;

/** Receivers of Weibo share results. */
public interface IWeiboHandler {
	/** Gets the result of a share. */
	interface Response {
		void onResponse(BaseResponse response);
	}
}
