/*
 * Confirm dialog with a title, a message and two buttons whose labels default to cancel and
 * confirm texts. The five-argument constructor replaces those labels, and the four-argument one
 * can hide the choice button. Only the commit button reaches the AnswerListener2, calling
 * onConfirm after the dialog has been dismissed.
 */
package com.v.zy.mobile.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.AnswerListener2;

import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.delegate.ClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.confirm)
public class VZyConfirmDialog extends AVDialog implements ClickDelegate {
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
	private String choiceText="取消";
	private String commitText="确定";
	private AnswerListener2 listener;

	public VZyConfirmDialog(AnswerListener2 listener, String title, String message) {
		this.listener = listener;
		this.title = title;
		this.message = message;
	}
	/**
	 * The labels given here replace the defaults as they are, and reach setText in onViewsBound.
	 */
	public VZyConfirmDialog(AnswerListener2 listener, String title, String message,String choiceText,String commitText) {
		this.listener = listener;
		this.title = title;
		this.message = message;
		this.choiceText = choiceText;
		this.commitText = commitText;
	}

	public VZyConfirmDialog(AnswerListener2 listener, String title, String message, boolean hideChoice) {
		this.listener = listener;
		this.title = title;
		this.message = message;
		this.hideChoice = hideChoice;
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
		titleText.setText(title);
		contentText.setText(message);
		if (hideChoice) {
			// GONE takes the button out of the layout; its label is still set below but is never
			// seen.
			choiceButton.setVisibility(View.GONE);
		}
		choiceButton.setText(choiceText);
		commitButton.setText(commitText);
	}

	@Override
	public void onClick(View v) {
		// Cancelling never reaches the listener, so an owner that needs to know about cancel gets
		// no callback.
		if (v == choiceButton) {
      dismissDialog();
		} else if (v == commitButton) {
      dismissDialog();
			listener.onConfirm();
		}
	}
}
