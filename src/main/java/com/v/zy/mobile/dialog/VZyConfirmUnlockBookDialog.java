/*
 * Confirm dialog with a title, a message and two buttons. The choice button only closes it. The
 * commit button closes it and then calls the listener's onConfirm. The custom style is applied
 * before the base creation unless the native dialog style is configured.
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
public class VZyConfirmUnlockBookDialog extends AVDialog implements ClickDelegate {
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
	private AnswerListener2 listener;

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
	}

	@Override
	public void onClick(View v) {
		if (v == choiceButton) {
      dismissDialog();
		} else if (v == commitButton) {
      // The dialog is dismissed first, so onConfirm runs once the close has already been
      // requested.
      dismissDialog();
			listener.onConfirm();
		}
	}
}
