/*
 * Passed with plain Weibo shares from ShareHelper.shareWeibo; it only writes each auth outcome
 * (exception message, completed bundle or cancel) to the error log.
 */
package com.v.zy.other;

import android.os.Bundle;

import com.lidroid.xutils.util.LogUtils;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

final class WeiboAuthLogListener implements WeiboAuthListener {
	@Override
	public void onWeiboException(WeiboException e) {
		LogUtils.e("onWeiboException--------------" + e.getMessage());
	}

	@Override
	public void onComplete(Bundle bundle) {
		LogUtils.e("onComplete----------------" + bundle.toString());
	}

	@Override
	public void onCancel() {
		LogUtils.e("onCancel--------------");
	}
}
