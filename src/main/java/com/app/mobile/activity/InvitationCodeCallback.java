/*
 * Applies the server's lookup of an invite code to the registration screen.
 */
package com.app.mobile.activity;

import android.text.Editable;
import android.view.View;

import com.v.zy.R;
import com.v.zy.model.VZyUser;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVActivity;

class InvitationCodeCallback extends ActivityStack {
	final InvitationCodeWatcher parent;
	final Editable text;
	
	InvitationCodeCallback(InvitationCodeWatcher parent, IVActivity vActivity, Editable text){
		super(vActivity);
		this.parent = parent;
		this.text = text;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		VZyUser user = result.getModelArg(0, new VZyUser());
		// A user with an id means the code matched: it is stored as inviteCode, the error view is
		// hidden and the ok icon is shown.
		if (user.hasId()){
			// text is the field's live Editable, so this reads whatever the field holds when the
			// reply arrives.
			parent.activity.inviteCode = text.toString();
			parent.activity.inviteErrorView.setVisibility(View.GONE);
			parent.activity.inviteStatusIcon.setVisibility(View.VISIBLE);
			parent.activity.inviteStatusIcon.setImageResource(R.drawable.regist_ok_ic);
			parent.activity.finishButton.setText("完成注册");
		}else {
			// Any other reply clears inviteCode and shows the error view with the rejection icon.
			parent.activity.inviteCode = "";
			parent.activity.inviteErrorView.setVisibility(View.VISIBLE);
			parent.activity.inviteStatusIcon.setVisibility(View.VISIBLE);
			parent.activity.inviteStatusIcon.setImageResource(R.drawable.regist_no_ic);
			parent.activity.finishButton.setText("没有邀请码  完成注册");
		}
	}

}
