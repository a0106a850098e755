/*
 * Prompt that offers another app. Tapping either button closes the dialog, and the second button
 * also starts a download of that package's APK from the app server through AppDownLoadUtil, with a
 * display title.
 */
package com.v.zy.mobile.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.VZyApplication;
import com.v.zy.mobile.util.AppDownLoadUtil;
import com.v.zy.mobile.util.UrlImageUtils;

import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.delegate.ClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.layout_download)
public class VZyDownloadTipsDialog extends AVDialog implements ClickDelegate {
	@VViewTag(R.id.btn_cancel)
	private Button cancelButton;
	@VViewTag(R.id.btn_other)
	private Button otherButton;
	private String packageName = "com.v.study";
	/**
	 * The URL is built from AppSession.serverUrl when the dialog object is created, so a later
	 * change to serverUrl does not reach a dialog that already exists.
	 */
	private String apkUrl = AppSession.serverUrl + "VStudy.apk";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if(!AppSession.nativeDialogStyle){
			applyCustomStyle();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onViewsBound() {
		super.onViewsBound();
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed first for any tapped view; the cancel branch adds nothing after
		// that.
		dismissDialog();
		if (v == cancelButton) {
		} else if (v == otherButton) {
			LogUtils.d("url------> " + UrlImageUtils.getFullUrl(apkUrl));
			AppDownLoadUtil.download(VZyApplication.getInstance(), packageName, apkUrl, "互动作业");
		}
	}
}
