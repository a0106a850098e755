/*
 * Takes the user object passed in by the calling screen, watches the invite code field, and on a
 * tap of the complete button fills in fixed sex, the configured user type and this device's client
 * id. It then sends the user with the current invite code through the session's request manager,
 * and RegisterCallback handles the reply. initParams must run before a click, because registerUser
 * writes into the user it loads.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.model.VZyUser;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(value = R.layout.complete_user, initParent = true)
public class VZyCompleteUserActivity extends VZyTitle2Activity  {
	
	/**
	 * Key under which the caller passes the VZyUser that registerUser fills in and sends.
	 */
	public static final VParamKey<VZyUser> userKey = new VParamKey<VZyUser>(null);
	
	VZyUser user;
	
	@VViewTag(R.id.btn_complete)
	Button finishButton;
	
	@VViewTag(R.id.edit_invite)
	private EditText inviteEdit;
	
	/**
	 * Sent as the invite code in registerUser; it starts as the empty string, so that is what is
	 * sent unless something assigns it first.
	 */
	String inviteCode = "";
	
	@VViewTag(R.id.invite_isok_ic)
	ImageView inviteStatusIcon; 						//邀请是否正确的图标
	
	@VViewTag(R.id.invite_no_tv)
	TextView inviteErrorView; 						//邀请是否正确的文字
	
	boolean inviteValid = false;
	
	private int state = 0;
	
	private int level = 0;
	
	private int count = 0;
	
	
	@Override
	protected void initParams() {
		super.initParams();
		
		user = getParam(userKey);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		
		setTitleText("注册");
		
		// The watcher is handed this activity.
		inviteEdit.addTextChangedListener(new InvitationCodeWatcher(this));
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		
		if (view == finishButton) {
			registerUser();
		}
	}
	
	private void registerUser() {
		
		// Sex is always sent as 0; the type comes from the app config and the device type from the
		// client id.
		user.setSex(0);
		user.setType(AppSession.config.getUserType());
		user.setDeviceType(ClientInfo.getInstance().getClientId());
		
		// The same user object loaded in initParams is sent.
		AppSession.getRequestManager().updateUserInfo("h", user, inviteCode, new RegisterCallback(this, this));
		
	}
}
