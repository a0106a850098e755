package com.v.zy.mobile;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.vwork.common.callback.IVCallback;
import org.vwork.social.share.ShareParams;

/**
 * Shares a page to QQ or Qzone through the QQ SDK and reports the outcome to the screen's
 * callback: result 4 when shared to QQ, 3 to Qzone, an error, or cancel.
 */
public class QqShareHelper {
	private final Tencent tencent;

	QqShareHelper(Tencent tencent) {
		this.tencent = tencent;
	}

	public void shareToQQ(Activity activity, ShareParams params, IVCallback callback) {
		// The callback gets result 4 for a QQ share.
		tencent.shareToQQ(activity, toBundle(params), new Listener(callback, 4));
	}

	public void shareToQzone(Activity activity, ShareParams params, IVCallback callback) {
		Bundle bundle = toBundle(params);
		// Qzone takes a list of images, which replaces the single imageUrl under the same key.
		bundle.putStringArrayList("imageUrl", params.getImageUrls());
		// The callback gets result 3 for a Qzone share.
		tencent.shareToQzone(activity, bundle, new Listener(callback, 3));
	}

	private static Bundle toBundle(ShareParams params) {
		Bundle bundle = new Bundle();
		bundle.putString("title", params.getTitle());
		bundle.putString("summary", params.getText());
		bundle.putString("targetUrl", params.getUrl());
		bundle.putString("imageUrl", params.getImageUrl());
		bundle.putString("appName", params.getSite());
		return bundle;
	}

	/**
	 * Passes the SDK's response on with the fixed result code of its channel.
	 */
	private static final class Listener implements IUiListener {
		private final IVCallback callback;
		private final int code;

		Listener(IVCallback callback, int code) {
			this.callback = callback;
			this.code = code;
		}

		@Override
		public void onComplete(Object response) {
			callback.onResult(code, response);
		}

		@Override
		public void onError(UiError error) {
			// The UiError details are dropped; the screen only gets the fixed "share failed" text.
			callback.onError("分享失败");
		}

		@Override
		public void onCancel() {
			callback.onCancel();
		}
	}
}
