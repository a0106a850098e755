/*
 * A side menu dialog that slides in from the left over a fading backdrop. It shows the logged-in
 * user's nickname, score, grade and portrait, plus the app version, and sends item taps to other
 * activities, an update check, a share dialog or a logout confirmation. It passes itself as the
 * callback to the confirm and share dialogs, so onConfirm and the share methods are entered from
 * them. Notifications 9005 and 9006 refresh the user block. close is overridden to play the
 * reverse animation and dismisses only through dismissSuper once the slide-out ends.
 */
package com.v.zy.mobile.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.RoundedImageView;
import com.app.mobile.activity.VZyAboutActivity;
import com.app.mobile.activity.VZyAdviceActivity;
import com.app.mobile.activity.VZyMainActivity;
import com.app.mobile.activity.VZyPersonalInfoActivity;
import com.app.mobile.activity.VZySweepActivity;
import com.v.zy.mobile.listener.AnswerListener2;
import com.v.zy.mobile.listener.ShareCallback;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyCatalog;
import com.v.zy.model.VZyTestPaper;
import com.v.zy.model.VZyUser;
import com.v.zy.model.VZyVoteList;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.UpdateManager;
import com.v.zy.other.ShareLauncher2;

import java.util.HashMap;

import org.vwork.common.callback.IVCallback;
import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.listener.OnViewClickListener;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.more_operator)
@VNotificationTag({ "9005", "9006" })
public class VZyMoreOperatorDialog extends AVDialog implements
		AnswerListener2, ShareCallback, IVCallback, OnViewClickListener, NotificationListener {
	@VViewTag(R.id.img_head)
	private RoundedImageView headImage;
	@VViewTag(R.id.txt_nickname)
	private TextView nicknameText;
	@VViewTag(R.id.btn_logout)
	private Button logoutButton;
	@VViewTag(R.id.txt_vigour)
	private TextView vigourText;
	@VViewTag(R.id.txt_version)
	private TextView versionText;
	@VViewTag(R.id.txt_grade)
	private TextView gradeText;

	@VViewTag(R.id.btn_scan)
	private LinearLayout scanLayout;
	@VViewTag(R.id.btn_advice)
	private LinearLayout adviceLayout;
	@VViewTag(R.id.btn_update)
	private LinearLayout updateLayout;
	@VViewTag(R.id.btn_about)
	private LinearLayout aboutLayout;
	@VViewTag(R.id.lay_tell_friend)
	private LinearLayout tellFriendLayout;
	@VViewTag(R.id.layout_full)
	private View fullLayout;
	@VViewTag(R.id.layout_blue)
	private LinearLayout blueLayout;

	// Panel width in pixels, set in initViews before the enter animation is built, because that
	// animation starts at -menuWidth.
	private float menuWidth;

	@VViewTag(R.id.view_close)
	private View closeView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (!AppSession.initialized) {
			applyDialogStyle();
		}
		super.onCreate(savedInstanceState);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void initViews() {
		super.initViews();
		setFullScreen(true);
		// User fields are filled only when logged in, since refreshUserInfo reads the session
		// user's nickname, score and grade directly.
		if (AppSession.isLoggedIn()) {
			refreshUserInfo();
		}
		WindowManager wm = (WindowManager) getHostContext().getSystemService(
				Context.WINDOW_SERVICE);
		// The panel takes 70% of the display width; a 1080-pixel display gives 756 pixels, so the
		// panel slides in from x = -756.
		menuWidth = 0.7f * wm.getDefaultDisplay().getWidth();
		blueLayout.getLayoutParams().width = (int) menuWidth;
		startEnterAnimation();
		versionText.setText("" + AppSession.config.getVersionName());
	}

	private void refreshUserInfo() {
		VZyUser user = AppSession.getUser();
		nicknameText.setText(user.getNickname());
		vigourText.setText("活力：" + user.getScore());
		gradeText.setText(AppSession.getUser().getGrade().getName());
		// The portrait loads only when the user has one; the URL is the session's image base URL
		// plus the stored path, and the same drawable is passed for both placeholder arguments.
		if (user.hasHeadPortrait()) {
			MyBitmapUtils.display(
					getHostContext(),
					headImage,
					AppSession.imageBaseUrl + user.getHeadPortrait(),
					R.drawable.img_persion_info_head_bg,
					R.drawable.img_persion_info_head_bg);
		}

	}

	// The backdrop fades from 0 to 1 while the panel moves from -menuWidth to 0, both over 300 ms
	// with deceleration; fillAfter keeps the end state once the animations finish.
	private void startEnterAnimation() {
		TranslateAnimation menuAnimation = new TranslateAnimation(-menuWidth,
				0, 0, 0);
		menuAnimation.setInterpolator(new DecelerateInterpolator());
		menuAnimation.setDuration(300);
		menuAnimation.setFillAfter(true);

		AlphaAnimation alpha = new AlphaAnimation(0, 1);
		alpha.setInterpolator(new DecelerateInterpolator());
		alpha.setDuration(300);
		alpha.setFillAfter(true);

		fullLayout.startAnimation(alpha);
		blueLayout.setAnimation(menuAnimation);
	}

	@Override
	public void onClick(View v) {
		if (v == scanLayout) {
			launchActivity(VZySweepActivity.class);
			close();
		} else if (v == adviceLayout) {
			launchActivity(VZyAdviceActivity.class);
			close();
		} else if (v == updateLayout) {
			// close only starts the animated exit, so UpdateManager is built while the dialog is
			// still fading; the cast requires the current activity to be a VZyMainActivity.
			close();
			new UpdateManager((VZyMainActivity) AppSession.getCurrentActivity(), AppSession.getCurrentActivity());
		} else if (v == aboutLayout) {
			launchActivity(VZyAboutActivity.class);
			close();
		} else if (v == logoutButton) {
			// Logout is not done here: the confirm dialog calls back onConfirm on this dialog once
			// the user agrees.
			VZyConfirmDialog dialog = new VZyConfirmDialog(this, "提示", "您确定退出当前账号吗?");
			showDialog(dialog);
		} else if (v == headImage) {
			launchActivity(VZyPersonalInfoActivity.class);
			close();
		} else if (v == tellFriendLayout) {
			// The share dialog calls back onShareItemSelected with the index of the chosen target.
			VZyShareDialog dialog = new VZyShareDialog(null, this);
			showDialog(dialog);
		}else if (v == closeView) {
			close();
		}

	}

	@Override
	public void onConfirm() {
		logout();
	}

	// Clears the stored session and the current user, replaces every cached book, paper, catalog
	// and vote collection with a new empty instance, and sets the loaded flags to false. Only then
	// does it post notification 9026 and close.
	private void logout() {
		AppSession.getSessionStore().clear();
		AppSession.setUser(null);
		AppSession.setVoteList(new VZyVoteList());
		AppSession.setConcernedBooks(new HashMap<Long, VZyBook>());
		AppSession.setCollectedBooks(new HashMap<Long, VZyBook>());
		AppSession.setApplyBooks(new HashMap<Long, VZyApplyBook>());
		AppSession
				.setPendingTestPapers(new HashMap<Long, VZyTestPaper>());
		AppSession.setUploadedTestPapers(new HashMap<Long, VZyTestPaper>());
		// 清空数据
		AppSession.testPapersLoaded = false;
		AppSession.testPapersLoaded = false;
		AppSession.applyBooksLoaded = false;
		AppSession.clearCache();
		AppSession.booksLoaded = false;
		AppSession.setPendingApplyBooks(new HashMap<Long, VZyApplyBook>());
		AppSession.setFinishedApplyBooks(new HashMap<Long, VZyApplyBook>());
		AppSession.setConcernedBooks(new HashMap<Long, VZyBook>());
		AppSession.setDownloadedBooks(new HashMap<Long, VZyBook>());
		AppSession.setCatalogs(new HashMap<Long, VZyCatalog>());
		AppSession.setSearchedBooks(new HashMap<Long, VZyBook>());
		AppSession.setRecommendBooks(new HashMap<Long, VZyBook>());
		AppSession.setUploadedBooks(new HashMap<Long, VZyBook>());
		// Posted before close, while the dialog is still attached.
		postNotification("9026", null);
		close();
	}

	@Override
	public void onCancel() {

	}

	// Each index logs its own analytics event first; 0 and 1 share a message built by
	// ShareInfoManager through the QQ helper, with true for index 0 and false for index 1.
	@Override
	public void onShareItemSelected(int index) {
		if (index == 0) {
			MobclickAgent.onEvent(getHostContext(), "qzone_share_setting");
			AppSession.qqShareHelper.shareToQzone(getActivity(),
					ShareInfoManager.getInstance().buildShareMessage(true),
					this);
		} else if (index == 1) {
			MobclickAgent.onEvent(getHostContext(), "qq_share_setting");
			AppSession.qqShareHelper.shareToQQ(getActivity(),
					ShareInfoManager.getInstance().buildShareMessage(false),
					this);
		} else if (index == 2) {
			MobclickAgent.onEvent(getHostContext(), "moments_share_setting");
			// For indexes 2 and 3 the static shareType and shareMode on ShareInfoManager are set
			// before ShareLauncher2 is created: mode 2 with launcher argument 0 for index 2, mode
			// 0 with argument 1 for index 3.
			ShareInfoManager.shareType = 1;
			ShareInfoManager.shareMode = 2;
			new ShareLauncher2(this, 0);
		} else if (index == 3) {
			MobclickAgent.onEvent(getHostContext(), "wechat_share_setting");
			ShareInfoManager.shareType = 1;
			ShareInfoManager.shareMode = 0;
			new ShareLauncher2(this, 1);
		}
	}

	@Override
	public void onShareResult(int index, Object context) {
		// Only result indexes 4 and 3 are reported, as submitShare(2, 1) and submitShare(3, 1);
		// any other index is ignored.
		if (index == 4) {
			ShareInfoManager.getInstance().submitShare(2, 1);
		} else if (index == 3) {
			ShareInfoManager.getInstance().submitShare(3, 1);
		}
	}

	@Override
	public void onShareError(String errorMessage) {
		// An error containing the browser-failure text is replaced by a QQ-not-installed message;
		// any other error text is shown unchanged.
		showToast(errorMessage.contains("打开浏览器失败") ? "你未安装QQ" : errorMessage);
	}

	@Override
	public void onNotify(String action, Object data) {
		if (action.equals("9005")) {
			refreshUserInfo();
		} else if (action.equals("9006")) {
			refreshUserInfo();
		}
	}

	// Calls the base close directly and skips the animated override; the slide-out listener uses
	// it to dismiss for real.
	final void dismissSuper() {
		super.close();
	}

	@Override
	public void close() {
		// The exit distance is the panel's current measured width rather than menuWidth.
		TranslateAnimation slideOutAnim = new TranslateAnimation(0, -blueLayout
				.getWidth(), 0, 0);
		slideOutAnim.setInterpolator(new DecelerateInterpolator());
		slideOutAnim.setDuration(300);
		slideOutAnim.setFillAfter(true);
		AlphaAnimation alpha = new AlphaAnimation(1, 0);
		alpha.setInterpolator(new DecelerateInterpolator());
		alpha.setDuration(300);
		alpha.setFillAfter(true);

		fullLayout.startAnimation(alpha);
		blueLayout.startAnimation(slideOutAnim);
		// The actual dismissal is deferred to the end of the slide-out, so the dialog stays on
		// screen for about 300 ms after close is called.
		slideOutAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				dismissSuper();
			}
		});
	}
}
