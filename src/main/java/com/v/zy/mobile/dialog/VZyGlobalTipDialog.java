package com.v.zy.mobile.dialog;

import android.content.Context;

import com.v.zy.mobile.listener.AnswerListener2;

/**
 * The one-time tip shown over the current screen a while after start, telling about the shop.
 */
public class VZyGlobalTipDialog extends VZyConfirmDialog {
	public VZyGlobalTipDialog(Context context) {
		// Nothing is overridden, so confirming runs only AnswerListener2's empty default chain.
		super(new AnswerListener2() {
		}, "提示", "作业新开了书城，教辅资料一站买齐，快去看看吧！", true);
	}
}
