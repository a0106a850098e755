package com.v.zy.mobile.dialog;

import android.os.Bundle;

import com.v.zy.mobile.AppSession;

import org.vwork.mobile.ui.AVDialog;

/**
 * Base of the bottom sheets: the app's dialog style, closed by a touch outside.
 */
public abstract class VZySheetDialog extends AVDialog {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (!AppSession.nativeDialogStyle) {
			applyCustomStyle();
		}
		// Every sheet here can be dismissed by touching outside it, with no button pressed.
		setOutsideCancelable(true);
		super.onCreate(savedInstanceState);
	}
}
