package com.app.mobile.activity;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyShare;
import com.v.zy.model.VZyShareWork;
import com.v.zy.model.VZyUser;

import org.vwork.common.callback.ItemCallback;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.listener.OnViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * The energy page opened from the main screen: the user's score, the daily sign-in and the four
 * share-for-reward rows; the score row opens the score records.
 */
@VLayoutTag(R.layout.job_set)
@VNotificationTag({ "9003", "9032", "9001", "9022" })
public class VZyJobSetActivity extends AVUMActivity implements ItemCallback, OnViewClickListener,
		NotificationListener {

	@VViewTag(R.id.txt_coin_num)
	TextView coinNumText;

	@VViewTag(R.id.txt_energy)
	TextView energyLabel;

	@VViewTag(R.id.txt_energy_num)
	TextView energyNumLabel;

	@VViewTag(R.id.txt_energy_1_qq)
	TextView energyQqText;

	@VViewTag(R.id.txt_energy_1_qqzone)
	TextView energyQqZoneText;

	@VViewTag(R.id.txt_energy_1_wechat)
	TextView energyWechatText;

	@VViewTag(R.id.txt_energy_1_wechat_zone)
	TextView energyWechatZoneText;

	@VViewTag(R.id.layout_my_score)
	private RelativeLayout myScoreLayout;

	@VViewTag(R.id.btn_sign_in)
	private RelativeLayout signInButton;

	@VViewTag(R.id.btn_share_tencent_qq)
	private RelativeLayout shareQqButton;

	@VViewTag(R.id.btn_share_tencent_qqzone)
	private RelativeLayout shareQqZoneButton;

	@VViewTag(R.id.btn_share_wechat)
	private RelativeLayout shareWechatButton;

	@VViewTag(R.id.btn_share_wechat_zone)
	private RelativeLayout shareWechatZoneButton;

	Handler handler = new Handler();
	boolean needsRefresh = true;

	@Override
	protected void initViews() {
		// If the session is not initialized, the page just closes. If it is initialized but nobody
		// is logged in, the login screen opens first. Everything below needs a logged-in user.
		if (!AppSession.initialized || !AppSession.isLoggedIn()) {
			if (AppSession.initialized) {
				openActivity(VZyOtherLoginActivity.class);
			}
			close();
			return;
		}
		refreshViews();
		coinNumText.setText(String.valueOf(AppSession.getUser().getScore()));
		shareQqButton.setOnClickListener(new QqShareAdListener(this));
		shareQqZoneButton.setOnClickListener(new QzoneShareAdListener(this));
		shareWechatButton.setOnClickListener(new WechatShareAdListener(this));
		shareWechatZoneButton.setOnClickListener(new MomentsShareAdListener(this));
	}

	void refreshViews() {
		energyLabel.setText(AppSession.signedIn ? "已签到" : "活力");
		energyNumLabel.setVisibility(AppSession.signedIn ? View.GONE : View.VISIBLE);
		// QQ and WeChat give +1, Qzone and moments give +5, the same energy that shareWork sends
		// for their channels.
		energyQqText.setText(AppSession.qqShareRewarded ? "已分享" : "每人+1活力");
		energyQqZoneText.setText(AppSession.qzoneShareRewarded ? "已分享" : "每人+5活力");
		energyWechatText.setText(AppSession.wechatShareRewarded ? "已分享" : "每人+1活力");
		energyWechatZoneText.setText(AppSession.momentsShareRewarded ? "已分享" : "每人+5活力");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back from a share started here waits for its result instead.
		if (needsRefresh && AppSession.isLoggedIn()) {
			// needsRefresh is true from the start, and onError and onCancel set it again.
			AppSession.getRequestManager().fetchUserStats("h", currentUser(), new ScoreTaskListener(this));
		}
	}

	// The request carries only the user id, not the whole session user.
	private VZyUser currentUser() {
		VZyUser user = new VZyUser();
		user.setId(AppSession.getUser().getId());
		return user;
	}

	@Override
	public void onClick(View v) {
		if (v == signInButton) {
			// When the user is already signed in, the tap sends no request.
			if (!AppSession.signedIn) {
				AppSession.getRequestManager().signIn("h", AppSession.getUser().getId(), new SignInTaskListener(this, this));
			}
		} else if (v == myScoreLayout) {
			AppSession.getRequestManager().fetchUserStats("h", currentUser(), new ScoreRecordTaskListener(this, this));
		}
	}

	@Override
	public void onNotification(String notificationId, Object data) {
		// Every other registered id ("9003", "9032", "9001") only refreshes the views.
		if (notificationId.equals("9022")) {
			// A WeChat share started here (needsRefresh cleared) is rewarded once.
			if (!needsRefresh && data instanceof VZyShare) {
				int type = ((VZyShare) data).getShareType();
				// Share type 0 maps to channel 3 with 1 energy and type 2 to channel 4 with 5; any
				// other type earns nothing.
				if (type == 0) {
					shareWork(3, 1);
				} else if (type == 2) {
					shareWork(4, 5);
				}
			}
		} else {
			// Posted so the refresh runs on the handler's thread, the one that created this
			// activity.
			handler.post(new ScoreRefreshRunnable(this));
		}
	}

	/**
	 * QQ reports 4 for a share to a friend and 3 for Qzone.
	 */
	@Override
	public void onCallback(int code, Object data) {
		// Code 4 maps to channel 1 with 1 energy and code 3 to channel 2 with 5; any other code is
		// ignored.
		if (code == 4) {
			shareWork(1, 1);
		} else if (code == 3) {
			shareWork(2, 5);
		}
	}

	// Channels 1 and 3 carry 1 energy and channels 2 and 4 carry 5, matching the row labels.
	private void shareWork(int channel, int energy) {
		VZyShareWork work = new VZyShareWork();
		work.setUid(AppSession.getUser().getId());
		work.setChannel(channel);
		AppSession.getRequestManager().shareWork("h", work, energy, new ShareTaskListener(this, this, work, energy));
	}

	@Override
	public void onError(String errorString) {
		// When QQ is missing, the failure arrives as the browser-open error and is shown as QQ not
		// installed.
		showToast(errorString.contains("打开浏览器失败") ? "你未安装QQ" : errorString);
		// Lets the next onResume reload the stats.
		needsRefresh = true;
	}

	@Override
	public void onCancel() {
		needsRefresh = true;
	}
}
