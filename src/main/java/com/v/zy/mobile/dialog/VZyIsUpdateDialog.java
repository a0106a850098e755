package com.v.zy.mobile.dialog;

import android.view.View;

import com.v.zy.mobile.listener.AnswerListener2;
import com.v.zy.mobile.listener.NetworkListener;

/**
 * Tells that a newer version exists; OK starts the download through the update listener. A forced
 * update has no cancel button.
 */
public class VZyIsUpdateDialog extends VZyConfirmDialog {
	public VZyIsUpdateDialog(NetworkListener callback, String versionName, final View.OnClickListener updateListener,
			boolean notForced) {
		// The last argument is the inverse of notForced.
		super(new AnswerListener2() {
			@Override
			public void onConfirm() {
				// The update listener receives null as its view and must not rely on it.
				updateListener.onClick(null);
			}
		}, "发现新版本", "新版本 " + versionName + " 已发布，现在更新吗？", !notForced);
	}
}
