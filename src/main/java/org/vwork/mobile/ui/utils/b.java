package org.vwork.mobile.ui.utils;

import android.app.Activity;
import android.content.Intent;

import org.vwork.utils.base.VParams;

/**
 * ActivityResultHelper under its short name.
 */
public final class b {
	private b() {
	}

	public static void a(Activity activity, VParams config, ActivityResultHelper.Callback callback, int requestCode, int resultCode, Intent data) {
		ActivityResultHelper.handleResult(activity, config, callback, requestCode, resultCode, data);
	}
}
