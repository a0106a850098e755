/*
 * Two-button confirm dialog that shows a given title and message and reports which button was
 * tapped to a CommentActionListener. The custom style is applied before the base onCreate unless
 * AppSession asks for the native dialog style. Each button dismisses the dialog before its
 * listener call.
 */
package com.v.zy.mobile.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.CommentActionListener;

import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.delegate.ClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.confirm)
public class VZyConfirm2Dialog extends AVDialog implements ClickDelegate {
	@VViewTag(R.id.txt_title)
	private TextView titleText;
	@VViewTag(R.id.txt_local)
	private TextView contentText;
	@VViewTag(R.id.btn_choice)
	private Button choiceButton;
	@VViewTag(R.id.btn_commit)
	private Button commitButton;

	private String title;
	private String message;
	private boolean hideChoice=false;
	private CommentActionListener listener;

	/**
	 * The listener is called on every button tap, so it must not be null.
	 */
	public VZyConfirm2Dialog(CommentActionListener listener, String title, String message) {
		this.listener = listener;
		this.title = title;
		this.message = message;
	}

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
		// A null title or message simply shows as empty text in the TextView.
		titleText.setText(title);
		contentText.setText(message);
		if (hideChoice) {
			choiceButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Both buttons dismiss first, then notify the listener.
		if (v == choiceButton) {
			dismissDialog();
			listener.onChoice();
		} else if (v == commitButton) {
			dismissDialog();
			listener.onCommit();
		}
	}
}
