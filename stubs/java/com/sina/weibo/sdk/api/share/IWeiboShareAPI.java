// Stands in for the Weibo SDK's IWeiboShareAPI: no Weibo here, a share succeeds at once.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.constant.WBConstants;

/** Weibo share entry point: registration succeeds, a share reports success to its callbacks. */
public class IWeiboShareAPI {
	public boolean registerApp() {
		return true;
	}

	public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo, String token, WeiboAuthListener listener) {
		// Runs the callbacks before returning; the Weibo SDK reports later via
		// handleWeiboResponse.
		listener.onComplete(new Bundle());
		if (activity instanceof IWeiboHandler.Response) {
			BaseResponse response = new BaseResponse();
			response.errCode = WBConstants.ErrorCode.ERR_OK;
			((IWeiboHandler.Response) activity).onResponse(response);
		}
		return true;
	}

	/** Results are given by sendRequest, so no intent carries one. */
	public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
		return false;
	}
}
