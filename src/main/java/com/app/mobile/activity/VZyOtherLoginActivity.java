/*
 * Runs the login screen: account-and-password login plus authorization through QQ, WeChat and
 * Weibo. Password login sends the trimmed inputs to fetchUserProfile. Weibo authorization returns
 * through onActivityResult, which passes it to the stored SsoHandler and on to WeiboLoginCallback;
 * that callback fills the user field and calls registerUser. QQ login reports to onResult, which
 * requests user info on success. onHeadPortraitSelected carries the user on to province selection,
 * and the "9021" notification closes the screen.
 */
package com.app.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.LoginListener;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.model.VZyNotifierMessage;
import com.v.zy.model.VZyUser;

import org.vwork.mobile.ui.delegate.ViewClickDelegate;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.listener.UiEventListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.open.callback.OpenCallback;
import org.vwork.open.model.OpenError;
import org.vwork.open.qq.QqAuthHelper;
import org.vwork.utils.VTimeUtil;
import org.vwork.utils.base.VParams;

/**
 * The tag matches the name checked in onNotification, which finishes the activity.
 */
@VNotificationTag("9021")
@VLayoutTag(R.layout.login)
public class VZyOtherLoginActivity extends AVUMActivity implements LoginListener, OpenCallback, UiEventListener, NotificationListener, ViewClickDelegate {

	@VViewTag(R.id.btn_register)
	private Button registerButton; // 注册用户
	@VViewTag(R.id.btn_login)
	private Button loginButton; // 登录
	@VViewTag(R.id.btn_back)
	private ImageView backButton; 
	@VViewTag(R.id.txt_title)
	private TextView titleText;
	@VViewTag(R.id.edit_account)
	public EditText accountEdit;
	@VViewTag(R.id.edit_password)
	public EditText passwordEdit;
	@VViewTag(R.id.btn_qq_login)
	private LinearLayout qqLoginLayout;
	@VViewTag(R.id.wx_login_ll)
	private LinearLayout wxLoginLayout;
	@VViewTag(R.id.wb_login_ll)
	private LinearLayout wbLoginLayout;
	
	/**
	 * Assigned only by WeiboLoginCallback. registerUser and onHeadPortraitSelected read it, so
	 * both need a completed Weibo authorization first.
	 */
	VZyUser user;
	String headImageUrl;
	Handler handler = new Handler();

	@Override
	protected void initView() {
		super.initView();

		titleText.setText("登录");
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The policies are installed before super.onCreate, so they also cover work done there.
		// Disk and network access on the main thread is logged, and a leaked SQLite object kills
		// the process.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads()
				.detectDiskWrites()
				.detectNetwork()
				.penaltyLog()
				.build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects()
				.penaltyLog()
				.penaltyDeath()
				.build());
		super.onCreate(savedInstanceState);
	}

	public void onClick(View v) {
		if (v == this.qqLoginLayout) {
			// QQ login is started twice: qqAuthHelper reports to this activity's OpenCallback
			// methods, and the session's Tencent instance reports to a QqLoginListener.
			qqAuthHelper = new QqAuthHelper("YOUR_QQ_APP_ID", getContext());
			qqAuthHelper.login(this, "all", VZyOtherLoginActivity.this);
			// 注册回调
			AppSession.getTencent().login(this, "all", new QqLoginListener(this));
		} else if (v == this.registerButton) {
			openActivity(VZyRegisterActivity.class);
		} 
		else if (v == this.loginButton) {
			// The inputs are trimmed first, so fields holding only whitespace count as empty.
			if(getAccountInput().equals("")||getPasswordInput().equals("")){
				showToast("请输入登录信息");
				return;
			}
			
			getContext();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden for both fields before the request is sent.
			imm.hideSoftInputFromWindow(accountEdit.getWindowToken(), 0);  
			imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);  
			  
			// This local VZyUser shadows the user field. Only the local one is passed to the
			// success callback.
			VZyUser user=new VZyUser();
        	user.setAccount(getAccountInput());
		    user.setPassword(getPasswordInput());
        		
		    AppSession.getRequestManager().fetchUserProfile("h", user, new OtherLoginSuccessCallback(VZyOtherLoginActivity.this, VZyOtherLoginActivity.this, user));
		}
		else if (v == this.backButton) {
			finish();
		}else if (v == this.wxLoginLayout) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "123456";
            IWXAPI api = WXAPIFactory.createWXAPI(this,null);
            // The app is registered with the configured WeChat app id before the auth request is
            // sent.
            api.registerApp(AppSession.config.getWeChatAppId());
            api.sendReq(req);
		}else if (v == this.wbLoginLayout) {
			startWeiboLogin();
		}
	}
	
    // 授权登录
    void loginByUserId(long userId){
    	// Looks a user up by id together with this device's client id.
    	AppSession.getRequestManager().fetchByIdString("h", userId, ClientInfo.getInstance().getClientId(), new OtherLoginEmptyCallback(VZyOtherLoginActivity.this));
    }
	
    // 微博登录
	public void startWeiboLogin() {
		AuthInfo authInfo = new AuthInfo(getContext(),
				"YOUR_WEIBO_APP_KEY", "http://www.app.example",
				"email,direct_messages_read,direct_messages_write,"
				+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,"
				+ "invitation_writeheadimgurlsex");
		// The handler is kept in a field because onActivityResult must pass the authorization
		// result back to it.
		ssoHandler = new SsoHandler(this, authInfo);
		ssoHandler.authorize(new WeiboLoginCallback());
	}

	private SsoHandler ssoHandler;
	class WeiboLoginCallback implements WeiboAuthListener {
		@Override
		public void onComplete(Bundle values) {
			LogUtils.e("weibo auth complete");
			Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
			if (accessToken.isSessionValid()) {
				LogUtils.e("weibo session valid");
				user=new VZyUser();
				user.setRegisterType(2);
				String account = accessToken.getUid();
				// An empty uid shows a failure toast and skips registration.
				if (TextUtils.isEmpty(account)) 
					Toast.makeText(VZyOtherLoginActivity.this, "授权失败，请再试一次！", Toast.LENGTH_LONG).show();
				else{
					user.setAccount(account);
					String nickname=values.getString("userName");
					if(TextUtils.isEmpty(nickname))
						user.setNickname("作业A");
					else
						user.setNickname(nickname);
					LogUtils.e(values.getInt("sex")+"");
					// Sex is set to 0 whatever the bundle's value; the value is only logged.
					user.setSex(0);
					headImageUrl=values.getString("headimgurl");
					// A missing head image URL, or the literal string "null", becomes an empty
					// string.
					if(headImageUrl==null||"null".equals(headImageUrl))
						headImageUrl="";
					registerUser();
				}
			} else {
				Toast.makeText(VZyOtherLoginActivity.this, "授权失败，请再试一次！", Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onCancel() {
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Toast.makeText(VZyOtherLoginActivity.this, "授权失败，请再试一次!--" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.e("----------------");
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	// 用第三方账号查询用户
	final void registerUser(){
		// Copies only the account into a new VZyUser and sends it through followUser. The callback
		// receives the activity twice and this copy.
		VZyUser user=new VZyUser();
    	user.setAccount(this.user.getAccount());
    	AppSession.getRequestManager().followUser("h", user, new OtherLoginPasswordCallback(VZyOtherLoginActivity.this,VZyOtherLoginActivity.this, user));
	}
	
	private QqAuthHelper qqAuthHelper;

	@Override
	public void onNotification(String notificationName, Object data) {
		if (notificationName.equals("9021")) {
			finish();
		}
	}

	void sendAuditResult(long userId, String auditResult) {
		// Builds a type-0 notice stamped with the current time for the given user and adds it to
		// the session's message center.
		VZyNotifierMessage msg = new VZyNotifierMessage();
		msg.setTime(VTimeUtil.getTimeMillis());
		msg.setUserId(userId);
		msg.setContent(auditResult);
		msg.setType(0);
		msg.setTitle("你的问题审核有结果了!");
		AppSession.getMessageCenter().addMessage(msg);
	}

	@Override
	public void onDataReady() {

	}

	@Override
	public void onResult(int type, Object obj) {
		LogUtils.e("success------------------");
		// 登录成功
		if (type == 1) {
			qqAuthHelper.requestUserInfo(this, "all", VZyOtherLoginActivity.this);
		}
		// 登录失败
		else if (type == 2) {
			OpenError err = (OpenError) obj;
		}
	}

	@Override
	public void onFailure(String errMsg) {
		LogUtils.e("fail------------------"+errMsg);
	}

	@Override
	public void onCancelled() {
		LogUtils.e("cancel------------------");
	}

	@Override
	public void onHeadPortraitSelected(String url) {
		// An empty URL keeps the existing head portrait. School mode is set to 2 before the
		// province picker opens with school stage 1 and the user.
		if(!url.equals(""))
			user.setHeadPortrait(url);
		VParams params = createParams(VZySelectLocalActivity.PARAM_TITLE, "请选择省市")
				.set(VZySelectLocalActivity.PARAM_SCHOOL_STAGE, 1)
				.set(VZySelectLocalActivity.PARAM_USER, user);
		AppSession.setSchoolMode(2);
		startActivity(createIntent(VZySelectLocalActivity.class, params));
	}

	/**
	 * Both input getters trim whitespace, and the login check relies on that.
	 */
	public String getAccountInput() {
		return accountEdit.getText().toString().trim();
	}

	public String getPasswordInput() {
		return passwordEdit.getText().toString().trim();
	}

}
