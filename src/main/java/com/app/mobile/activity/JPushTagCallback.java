package com.app.mobile.activity;

import android.app.Activity;

import cn.jpush.android.api.TagAliasCallback;

import com.lidroid.xutils.util.LogUtils;

import java.util.Set;

/**
 * Logs the result of setting the push alias and the subscribed-book tags.
 */
class JPushTagCallback implements TagAliasCallback {
	final Activity activity;

	JPushTagCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		// The result is only logged, at error level, whatever the code; nothing is retried.
		LogUtils.e("setAliasAndTags " + code + " " + alias + " " + tags);
	}
}
