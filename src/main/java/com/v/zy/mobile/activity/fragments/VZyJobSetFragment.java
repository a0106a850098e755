/*
 * Drives a task centre screen. initView fills the sign-in, share-reward and new-job labels and the
 * coin count from AppSession and ClientInfo flags, and it gives each of the four share buttons its
 * own click listener. onResume refetches user details while needsRefresh is true, and onError and
 * onCancel set that flag back to true. Share results arrive through onCallback positions 3 and 4
 * or through notification 9022 carrying a VZyShare, and either way they call shareWork with a
 * channel and an energy amount. Notification 9003 starts a SyncThread, 9032 refreshes the coin
 * count and 9001 posts a new-job refresh to the handler.
 */
package com.v.zy.mobile.activity.fragments;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.app.mobile.activity.VZyMessageActivity;
import com.app.mobile.activity.VZySearchListActivity;
import com.app.mobile.activity.VZySweepActivity;
import com.app.mobile.activity.VZyUploadNextBookActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyJobDialogForStudy;
import com.v.zy.mobile.listener.ShareCallback;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.model.VZyShare;
import com.v.zy.model.VZyShareWork;
import com.v.zy.model.VZyUser;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.ShareLauncher;
import com.v.zy.other.VZyTitle1Activity;

import java.lang.reflect.Field;

import org.vwork.common.callback.ItemCallback;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.listener.OnViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.job_set_fragment)
@VNotificationTag({ "9003", "9026", "9032", "9001", "9022" })
public class VZyJobSetFragment extends VZyTitle1Activity implements ShareCallback, ItemCallback,
		OnViewClickListener, NotificationListener {

	@VViewTag(R.id.image_setting)
	private ImageView settingImage;
	
	@VViewTag(R.id.image_message)
	private ImageView messageImage;
	
	@VViewTag(R.id.txt_msg_num)
	private TextView msgNumText;
	
	@VViewTag(R.id.txt_energy)
	TextView energyText;
	
	@VViewTag(R.id.txt_energy_num)
	TextView energyNumText;
	
	@VViewTag(R.id.btn_sign_in)
	private RelativeLayout signInButton;
	
	@VViewTag(R.id.txt_coin_num)
	TextView coinNumText;
	
	@VViewTag(R.id.btn_upload_book)
	private RelativeLayout uploadBookButton;
	
	@VViewTag(R.id.btn_upload_book_1)
	private RelativeLayout uploadBook1Button;
	
	@VViewTag(R.id.btn_share_wechat)
	private RelativeLayout shareWechatButton;
	
	@VViewTag(R.id.btn_share_wechat_zone)
	private RelativeLayout shareWechatZoneButton;
	
	@VViewTag(R.id.btn_share_tencent_qq)
	private RelativeLayout shareQqButton;
	
	@VViewTag(R.id.btn_share_tencent_qqzone)
	private RelativeLayout shareQqZoneButton;
	
	@VViewTag(R.id.btn_upload_next)
	private RelativeLayout uploadNextButton;
	
	@VViewTag(R.id.btn_new_job)
	private RelativeLayout newJobButton;
	
	@VViewTag(R.id.txt_energy_1_wechat)
	TextView energyWechatText;
	@VViewTag(R.id.txt_energy_1_wechat_zone)
	TextView energyWechatZoneText;
	@VViewTag(R.id.txt_energy_1_qqzone)
	TextView energyQqZoneText;
	@VViewTag(R.id.txt_energy_1_qq)
	TextView energyQqText;
	@VViewTag(R.id.txt_new_job)
	private TextView newJobText;
	
	@VViewTag(R.id.btn_invite)
	private RelativeLayout inviteButton;
	
	@VViewTag(R.id.btn_my_keyword)
	private RelativeLayout myKeywordButton;
	
	@VViewTag(R.id.txt_msg_num_rl)
	private RelativeLayout msgNumLayout;
	
	Handler handler = new Handler();
	boolean needsRefresh = true;
	
	@Override
	protected void initView() {
		super.initView();
		// An unread count of 0 hides the badge.
		updateMessageNum(getUnreadCount());
		// Each AppSession flag sets its own label independently, and the labels show "done" text
		// in place of the reward amount.
		if(AppSession.signedIn){
			energyText.setText("已签到");
			energyNumText.setVisibility(View.GONE);
		}else{
			energyText.setText("活力");
			energyNumText.setVisibility(View.VISIBLE);
		}
		if(AppSession.qqShareRewarded){
			energyQqText.setText("已分享");
		}else{
			energyQqText.setText("每人+1活力");
		}
		if(AppSession.qzoneShareRewarded){
			energyQqZoneText.setText("已分享");
		}else{
			energyQqZoneText.setText("每人+5活力");
		}
		if(AppSession.wechatShareRewarded){
			energyWechatText.setText("已分享");
		}else{
			energyWechatText.setText("每人+1活力");
		}
		if(AppSession.momentsShareRewarded){
			energyWechatZoneText.setText("已分享");
		}else{
			energyWechatZoneText.setText("每人+5活力");
		}
		if(ClientInfo.getInstance().isNewJobFinished()){
			newJobText.setText("已完成");
		}else{
			newJobText.setText("");
		}
		// The coin count is the user's score, and notification 9032 refreshes it again.
		coinNumText.setText(String.valueOf(AppSession.getUser().getScore()));
		shareQqButton.setOnClickListener(new QqShareClickListener(this));
		shareQqZoneButton.setOnClickListener(new QqZoneShareClickListener(this));
		shareWechatButton.setOnClickListener(new WechatShareClickListener(this));
		shareWechatZoneButton.setOnClickListener(new WechatZoneShareClickListener(this));
	}
	// The empty body makes this call do nothing here; messageImage is handled in onClick.
	@Override
	protected void openMessage() {

	}

	// The empty body makes this call do nothing here; settingImage is handled in onClick.
	@Override
	protected void openSetting() {

	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// needsRefresh starts as true, so the first resume always fetches the user.
		if (needsRefresh) {
			fetchUserInfo();
		}
	}
	
	private void fetchUserInfo() {
		// Only the id is set on the fresh VZyUser sent with the detail request.
		VZyUser user = new VZyUser();
		user.setId(AppSession.getUser().getId());
		AppSession
				.getRequestManager()
				.fetchUserDetail(
						"h", user,
						new FetchUserInfoListener(this));
	}
	
	private void startSyncThread() {
		new SyncThread(this).start();

	}
	
	@Override
	public void onNotification(String notificationId, Object data) {
		if (notificationId.equals("9003")) {
			startSyncThread();
		}else if(notificationId.equals("9032")){
			coinNumText.setText(String.valueOf(AppSession.getUser().getScore()));
		}else if(notificationId.equals("9001")){
			handler.post(new NewJobRefreshRunnable(this));
		}else if(notificationId.equals("9022")){
			// The pending flag is cleared even when data is null or of another type, so one
			// notification gives at most one shareWork call. Type 0 maps to channel 3 with 1
			// energy, and type 2 maps to channel 4 with 5 energy.
			if(AppSession.shareRewardPending){
				VZyShare share = (VZyShare)data;
				if(share!=null){
					if(share.getShareType()==0){
						shareWork(3, 1);
					}else if(share.getShareType()==2){
						shareWork(4, 5);
					}
				}
				AppSession.shareRewardPending=false;
			}
		}else if (notificationId.equals("9066")){
			newJobText.setText("已完成");
		}
	}
	
	private void updateMessageNum(int num){
		// INVISIBLE hides the badge but keeps its space in the layout.
		if(num == 0){
			msgNumLayout.setVisibility(View.INVISIBLE);
		}else{
			msgNumLayout.setVisibility(View.VISIBLE);
			msgNumText.setText(String.valueOf(num));
		}
	}
	
	final int getUnreadCount() {
		// The count is 0 when nobody is logged in or no message center exists.
		if (AppSession.isLoggedIn()&&AppSession.hasMessageCenter()) {
			return AppSession.getMessageCenter().getUnreadCount();
		}
		return 0;
	}
	
	@Override
	public void onClick(View v) {
		if(v == settingImage){
			sendNotification("9049", null);
		}else if(v == messageImage){
			openActivity(VZyMessageActivity.class);
		}else if(v == signInButton){
			// A tap is ignored while AppSession.signedIn is true; otherwise a sign-in request is
			// sent for the current user.
			if(!AppSession.signedIn){
				AppSession
				.getRequestManager().signIn(
						"h",
						AppSession.getUser().getId(),
						new SignInTaskListener(this,this));
			}
		}else if(v==uploadBook1Button || v==uploadBookButton){
			// the upload book buttons are not handled here
		}else if(v == inviteButton){
			openActivity(VZySweepActivity.class);
		}else if(v == myKeywordButton){
			startActivity(createIntent(VZySearchListActivity.class,createParams(VZySearchListActivity.IS_ADD_BOOK_MODE_KEY, true)));
		}else if(v == uploadNextButton){
			openActivity(VZyUploadNextBookActivity.class);
		}else if(v == newJobButton){
			// The dialog receives this fragment as its argument.
			showDialog(new VZyJobDialogForStudy(this));
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	@Override
	public void onCallback(int position, Object uiObject) {
		// Position 4 sends channel 2 with 1 energy and position 3 sends channel 1 with 5 energy.
		// Any other position does nothing.
		if(position==4){
			shareWork(2, 1);
		}else if(position==3){
			shareWork(1, 5);
		}
	}
	private void shareWork(int type,int energy){
		// The work carries only the uid and channel. The energy goes to the request separately and
		// also to the listener, together with the work.
		VZyShareWork work = new VZyShareWork();
		work.setUid(AppSession.getUser().getId());
		work.setChannel(type);
		AppSession.getRequestManager().shareWork(
						"h",
						work,energy,
						new ShareWorkTaskListener(this, this,work, energy));
	}
	
	@Override
	public void onError(String errorString) {
		// An error containing the browser-launch failure text is replaced with a message that QQ
		// is not installed.
		if(errorString.contains("打开浏览器失败")){
			errorString = "你未安装QQ";
		}
		showToast(errorString);
		needsRefresh = true;
	}

	@Override
	public void onCancel() {
		needsRefresh = true;
	}
	
	@Override
	public void onShareSelected(int type) {
		 // Types 0 and 1 share to Qzone and QQ through qqShareHelper, with this as the callback.
		 // Types 2 and 3 set the static ShareInfoManager.shareType to 6 and shareMode to 2 or 0
		 // before building a ShareLauncher with 0 or 1.
		 if(type==0){
			 MobclickAgent.onEvent(getActivityContext(), "qzone_share_ad");
			 AppSession.qqShareHelper.shareToQzone(getActivity(), ShareInfoManager.getInstance().buildSeventhShareMessage(true), this);
		 }else if(type == 1){
			 MobclickAgent.onEvent(getActivityContext(), "qq_share_ad");
			 AppSession.qqShareHelper.shareToQQ(getActivity(), ShareInfoManager.getInstance().buildSeventhShareMessage(false), this);
		 }else if(type == 2){
		    MobclickAgent.onEvent(getActivityContext(), "moments_share_ad");
		    ShareInfoManager.shareType=6;
		    ShareInfoManager.shareMode=2;
		    new ShareLauncher(this, 0);
		 }else if(type == 3){
		    MobclickAgent.onEvent(getActivityContext(), "wechat_share_ad");
		    ShareInfoManager.shareType=6;
		    ShareInfoManager.shareMode=0;
		    new ShareLauncher(this, 1);
		 }
	}
	
	/**
	 * Clears the support library's child fragment manager through reflection.
	 */
	@Override
	public void onDetach() {
	    super.onDetach();
	    // The field is looked up on Fragment.class and set to null after super.onDetach. If it is
	    // missing or cannot be written, the screen is finished instead.
	    try {
	        Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
	    } catch (NoSuchFieldException | IllegalAccessException e) {
	        finish();
	    }
	}
}
