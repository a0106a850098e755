package com.v.zy.mobile.util;

import android.content.Intent;
import android.provider.Settings;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.dialog.VZyNetworkFailureDialog;
import com.v.zy.mobile.listener.CommentActionListener;

/**
 * The network-failure prompt of a screen: its first button closes the prompt so the screen goes
 * on with what it holds offline (hidden when it holds nothing), its second opens the network
 * settings.
 */
public class NetWorkFilureUtil implements CommentActionListener {
	private final AVUMActivity activity;
	private final VZyNetworkFailureDialog dialog;

	private NetWorkFilureUtil(AVUMActivity activity, boolean nothingOffline) {
		this.activity = activity;
		// The last argument hides the first button when nothing is held offline; the message then
		// only asks to check the settings.
		dialog = new VZyNetworkFailureDialog(this, "网络不给力", "网络连接失败",
				nothingOffline ? "请检查网络设置后重试" : "你可以检查网络设置，或先看已缓存的内容", nothingOffline);
	}

	public static NetWorkFilureUtil create(AVUMActivity activity, boolean nothingOffline) {
		return new NetWorkFilureUtil(activity, nothingOffline);
	}

	public void show() {
		activity.openDialog(dialog);
	}

	@Override
	public void onChoose() {
		dialog.dismissDialog();
	}

	@Override
	public void onCommit() {
		dialog.dismissDialog();
		// The prompt is dismissed before the system wireless settings open.
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
