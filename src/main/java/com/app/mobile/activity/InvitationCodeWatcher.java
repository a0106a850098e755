/*
 * Watches the invite-code field and acts on its length after each edit: exactly eight characters
 * starts a server lookup, fewer resets the indicators, and more shows an error.
 */
package com.app.mobile.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;

class InvitationCodeWatcher implements TextWatcher{
	final VZyCompleteUserActivity activity;
	
	InvitationCodeWatcher(VZyCompleteUserActivity activity){
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 8)
		{
			// inviteCode keeps its old value here; InvitationCodeCallback sets or clears it when
			// the lookup returns.
			activity.inviteErrorView.setVisibility(View.GONE);
			activity.inviteStatusIcon.setVisibility(View.GONE);
			activity.finishButton.setText("没有邀请码  完成注册");
			// A request goes out for every edit that leaves exactly eight characters, so retyping
			// a character sends it again.
			AppSession.getRequestManager().fetchByKeyword("h", s.toString(), new InvitationCodeCallback(this, activity, s));
		}else if (s.length() < 8) {
			activity.inviteCode = "";
			activity.inviteErrorView.setVisibility(View.GONE);
			activity.inviteStatusIcon.setVisibility(View.GONE);
			activity.finishButton.setText("没有邀请码  完成注册");
		}else {
			activity.inviteCode = "";
			activity.inviteErrorView.setVisibility(View.VISIBLE);
			activity.inviteStatusIcon.setVisibility(View.VISIBLE);
			activity.inviteStatusIcon.setImageResource(R.drawable.regist_no_ic);
			activity.finishButton.setText("没有邀请码  完成注册");
		}
	}

}
