/*
 * Shows a single-line text entry dialog whose title, hint, keyboard type and validation depend on
 * the mode passed at construction: 0 for a nickname, 1 for a real name, 2 for a barcode. initViews
 * sets up the views for modes 1 and 2. onClick checks the trimmed text on commit. Valid text goes
 * with the mode to the listener's updateNickname and the dialog closes; invalid text only shows a
 * toast and leaves the dialog open. Cancel and the full-screen background close it without calling
 * the listener.
 */
package com.v.zy.mobile.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.BarcodeInputListener;

import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.listener.OnViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.modify_nickname)
public class VZyModifyNicknameDialog extends AVDialog implements OnViewClickListener {

	@VViewTag(R.id.txt_title)
	private TextView titleText;
	@VViewTag(R.id.edit_nickname)
	private EditText nicknameEdit;
	@VViewTag(R.id.btn_commit)
	private Button commitButton;
	@VViewTag(R.id.btn_cancel)
	private Button cancelButton;
	@VViewTag(value = R.id.btn_full, clickable = true)
	private LinearLayout fullLayout;

	private BarcodeInputListener submitListener;
	/**
	 * Chosen by the caller and read both when the views are set up and when commit is validated,
	 * so one value drives title, keyboard and rules.
	 */
	private int mode;

	public VZyModifyNicknameDialog(BarcodeInputListener submitListener,
			int mode) {
		this.submitListener = submitListener;
		this.mode = mode;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The dialog style is applied only while the session is not yet initialized, and before
		// super.onCreate builds the dialog.
		if (!AppSession.initialized) {
			applyDialogStyle();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		super.initViews();
		// Mode 0 has no branch here, so it keeps the title and hint defined in the layout.
		if (mode == 1) {
			titleText.setText("更改真实姓名");
			nicknameEdit.setHint("请输入真实姓名");
			nicknameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		} else if (mode == 2) {
			titleText.setText("条形码");
			nicknameEdit.setHint("请输入条形码");
			nicknameEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == commitButton) {
			String nickname = nicknameEdit.getText().toString().trim();
			// Mode 0 accepts 1 to 7 characters after trimming: "abcdefgh" (8) gets the too-long
			// toast, and whitespace only trims to "" and gets the other toast.
			if (mode == 0)
			{
				if (nickname.length() < 8) {
					if (!nickname.equals("")) {
						submitListener.updateNickname(nickname, mode);
						close();
					} else {
						showToast("请输入正确昵称");
					}
				} else {
					showToast("您输入的昵称太长，请重新输入");
				}
			}
			else if(mode == 2)
			{
				if (!nickname.equals("")) {
					// Mode 2 needs exactly 13 characters, all digits; "123456789012" (12) fails
					// the length test and "123456789012a" fails the regex, and both show the same
					// toast.
					if(nickname.length() != 13)
					{
						showToast("请输入正确条形码!");
					}
					else if(!nickname.matches("^\\d+$"))
					{
						showToast("请输入正确条形码!");
					}
					else
					{
						submitListener.updateNickname(nickname, mode);
						close();
					}
				} else {
					showToast("请输入正确条形码!");
				}
			}
			else
			{
				// Mode 1, and any mode other than 0 and 2, only requires non-empty text.
				if (!nickname.equals("")) {
					submitListener.updateNickname(nickname, mode);
					close();
				} else {
					showToast("请输入正确真实姓名");
				}
			}

		} else if (v == cancelButton || v == fullLayout) {
			close();
		}
	}
}
