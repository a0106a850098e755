package com.app.mobile.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * The app's code for friends to scan, and the signed-in user's invitation code with a button that
 * copies it; a guest is told to log in for one.
 */
@VLayoutTag(R.layout.sweep)
public class VZySweepActivity extends VZyTitle2Activity {
	@VViewTag(R.id.txt_verification_code)
	private TextView codeText;
	@VViewTag(R.id.copy_invitation_code_bt)
	private Button copyButton;

	@Override
	protected void initViews() {
		super.initViews();
		// Both a login and a code are needed; otherwise the prompt replaces the code and the copy
		// button is hidden, so the prompt can never be copied.
		if (AppSession.isLoggedIn() && AppSession.getUser().hasInviteCode()) {
			codeText.setText(AppSession.getUser().getInviteCode());
		} else {
			codeText.setText("登录后可获得邀请码");
			copyButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == copyButton) {
			((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("invite", codeText.getText()));
			showMessage("邀请码已复制");
		}
	}
}
