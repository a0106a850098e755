// Stands in for the Weibo SDK's WeiboShareSDK.
package com.sina.weibo.sdk.api.share;

import android.content.Context;

/** Makes the Weibo share entry point. */
public class WeiboShareSDK {
	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI();
	}
}
