/*
 * Shows the signed-in user's profile (nickname, real name, sex, grade, province/city, school,
 * avatar), read each time from AppSession.getUser(), and lets the user edit each item. Clicks on
 * the row layouts open dialogs or other screens. Dialog callbacks write the new value into the
 * shared user object, then send it through the request manager's updateUserProfile with a task
 * holding the new value. refreshUserInfo redraws every field, both at setup and when notification
 * "9005" or "9006" arrives. onPhotoSourceSelected stores photoParams, which onActivityResult later
 * passes to ActivityResultHelper, so a photo result is handled with whatever parameters were
 * chosen last.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyModifyNicknameDialog;
import com.v.zy.mobile.dialog.VZyModifySexDialog;
import com.v.zy.mobile.listener.BarcodeInputListener;
import com.v.zy.mobile.listener.PhotoSourceListener;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VZyGetPhotoConfig;
import com.v.zy.model.VZyUser;
import com.v.zy.other.TempImageFiles;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.ActivityResultHelper;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParams;

/**
 * The two notification types listed here are the ones onNotify handles, each by calling
 * refreshUserInfo.
 */
@VLayoutTag(value = R.layout.personal_info, initParent = true)
@VNotificationTag({"9005", "9006"})
public class VZyPersonalInfoActivity extends VZyTitle2Activity implements
		VZyModifySexDialog.IVZyModifyUserSexControl, BarcodeInputListener,
		PhotoSourceListener, NotificationListener {
	@VViewTag(R.id.txt_nickname)
	private TextView nicknameText;

	@VViewTag(R.id.txt_realname)
	private TextView realNameText;

	@VViewTag(R.id.txt_sex)
	private TextView sexText;

	@VViewTag(R.id.txt_grade)
	private TextView gradeText;

	@VViewTag(R.id.txt_district)
	private TextView districtText;

	@VViewTag(R.id.txt_school)
	private TextView schoolText;

	@VViewTag(R.id.btn_nickname)
	private LinearLayout nicknameLayout;

	@VViewTag(R.id.btn_realname)
	private LinearLayout realNameLayout;

	@VViewTag(R.id.btn_sex)
	private LinearLayout sexLayout;

	@VViewTag(R.id.btn_grade)
	private LinearLayout gradeLayout;

	@VViewTag(R.id.btn_district)
	private LinearLayout districtLayout;

	@VViewTag(R.id.btn_school)
	private LinearLayout schoolLayout;

	/* 用于显示用户头像 */
	@VViewTag(R.id.img_head)
	ImageView headImage;
	
	@VViewTag(value = R.id.txt_nickname_iv)
	private ImageView mTxtNicknameiv;
	
	@VViewTag(R.id.img_head_rl)
	private RelativeLayout headLayout;
	
	//屏幕宽度
	private int mScreenWidth;
	
	TempImageFiles photoSize;
	
	// Stays null until onPhotoSourceSelected runs; onActivityResult passes it on as it stands.
	private VParams photoParams;

	@Override
	protected void setupViews() {
		super.setupViews();
		//获取屏幕的宽度
		DisplayMetrics outMetrics2 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics2);
		// Must be set before refreshUserInfo runs, because the nickname layout check compares
		// against this width.
		mScreenWidth = outMetrics2.widthPixels;
		
		
		setTitleText("个人资料");
		refreshUserInfo();
	}

	
	private void refreshUserInfo() {
		//动态设置用户昵称的显示和隐藏
		int width = mScreenWidth;
		nicknameText.setText(AppSession.getUser().getNickname());
		
		// A measure spec of 0 is UNSPECIFIED, so the measured width is the nickname's natural
		// width, not limited by its parent.
		nicknameText.measure(0, 0);      
		int txtWidth = nicknameText.getMeasuredWidth();  
		gradeText.measure(0, 0);      
		 int ivWidth =  mTxtNicknameiv.getMeasuredWidth(); 
		LinearLayout.LayoutParams lp = 
                (LinearLayout.LayoutParams) gradeText.getLayoutParams();
		int gradeMagIvLeft = lp.leftMargin;     //右小半部分文的左边距

		
		
		LogUtils.e("mNameRl:="+width + "-----------mTxtNickname.getWidth():="+ txtWidth 
				+ "------------mTxtVigour.getWidth()："+ ivWidth + "--------"+ gradeMagIvLeft);
		
		// If nickname plus icon would reach the screen width minus the grade text's left margin,
		// the nickname gets weight 1, otherwise weight 0. For example, with width 1080, margin 40,
		// text 900 and icon 200: 1100 >= 1040, so weight 1 is used.
		if ((txtWidth+ivWidth)>=(width - gradeMagIvLeft)) {
			
			nicknameText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	                LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			nicknameText.postInvalidate();
		}else{
			nicknameText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	                LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			nicknameText.postInvalidate();
		}

		//设置真实姓名的显示
		String rn;
		if (AppSession.getUser().hasRealName()) {
			rn = AppSession.getUser().getRealName();
		} else {
			rn = "你还没补全呢，点击以修改";
		}
		realNameText.setText(rn);
		
		// A sex of 0 shows "女"; any other value shows "男".
		String sex = AppSession.getUser().getSex() == 0 ? "女" : "男";
		sexText.setText(sex);

		String grade = AppSession.getUser().getGrade().getName();
		// An empty grade name is shown as the "未选择" placeholder; the same rule applies to
		// province, city and school below.
		if (grade.equals("")) {
			grade = "未选择";
		}
		gradeText.setText(grade);

		String province = AppSession.getUser().getProvince().getName();
		if (province.equals("")) {
			province = "未选择";
		}

		String city = AppSession.getUser().getCity().getName();
		if (city.equals("")) {
			city = "未选择";
		}

		// Province and city fall back separately, so a user with only a province shows
		// "<province>/未选择".
		districtText.setText(province + "/" + city);

		String school = AppSession.getUser().getSchool().getName();
		if (school.equals("")) {
			school = "未选择";
		}
		schoolText.setText(school);
		
		// The avatar URL is AppSession.imageBaseUrl joined directly to the stored portrait path.
		// The default head drawable is passed for both image resource arguments.
		if (AppSession.getUser().hasHeadPortrait()) {
			LogUtils.e(AppSession.imageBaseUrl
					+ AppSession.getUser().getHeadPortrait() +"-------------------------------");
			MyBitmapUtils.display(getContext(), headImage,
					AppSession.imageBaseUrl
							+ AppSession.getUser().getHeadPortrait(),
					R.drawable.img_persion_info_head,
					R.drawable.img_persion_info_head);
		}else{
			headImage.setImageResource(R.drawable.img_persion_info_head);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The grade, district and school rows all open the same location picker. The real-name row
		// reuses the nickname dialog in mode 1.
		if (v == nicknameLayout) {
			openNicknameEditor();
		} else if (v == realNameLayout) {
			showDialog(new VZyModifyNicknameDialog(this, 1));
		} else if (v == sexLayout) {
			openSexEditor();
		} else if (v == gradeLayout) {
			openLocationPicker();
		} else if (v == districtLayout) {
			openLocationPicker();
		} else if (v == schoolLayout) {
			openLocationPicker();
		} else if (v == headLayout) { // 修改头像
			openActivity(VZyImgHeadInfoActivity.class);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.e("r--------");
		// Runs for every result this activity receives, using the photoParams stored at that
		// moment.
		ActivityResultHelper.handleResult(this, photoParams,
				new PersonalPhotoCallback(this), requestCode, resultCode, data);
	}

	/*
	 * 切换usersex
	 */
	private void openSexEditor() {
		showDialog(new VZyModifySexDialog(this));
	}
	
	
	private void openNicknameEditor() {
		showDialog(new VZyModifyNicknameDialog(this, 0));
	}

	@Override
	public void onSexSelected(int sex) {
		// The shared session user is changed before the request is sent, so the new sex is already
		// in the session object while the update is pending.
		final VZyUser user = AppSession.getUser();
		user.setSex(sex);
		AppSession.getRequestManager().updateUserProfile("h", user,
				new SexUpdateTask(this, this, sex));
	}

	/*
	 * 更新用户昵称或真实姓名（mode 为 0 时是昵称）
	 */
	@Override
	public void updateNickname(String nickName, int mode) {
		final VZyUser user = AppSession.getUser();
		// Mode 0 updates the nickname; any other mode updates the real name. Each case uses its
		// own task type.
		if (mode == 0) {
			user.setNickname(nickName);
			AppSession.getRequestManager().updateUserProfile("h", user,
					new NicknameUpdateTask(this, this, nickName));
		} else {
			user.setRealName(nickName);
			AppSession.getRequestManager().updateUserProfile("h", user,
					new RealNameUpdateTask(this, this, nickName));
		}
	}

	@Override
	public void onNotify(String noticeType, Object param) {
		if (noticeType.equals("9005")) {
			refreshUserInfo();
		}else if (noticeType.equals("9006")) {
			refreshUserInfo();
		}
	}

	// 城市选择
	private void openLocationPicker() {
		VParams params = createParams(VZySelectLocalActivity.PARAM_TITLE, "请选择省市")
				.set(VZySelectLocalActivity.PARAM_SCHOOL_STAGE, 2)
				.set(VZySelectLocalActivity.PARAM_USER,
						null);
		// Sets the session school mode to 1 before starting the picker, which receives stage 2 and
		// a null user parameter.
		AppSession.setSchoolMode(1);
		startActivity(createIntent(VZySelectLocalActivity.class, params));
	}

	@Override
	public void onPhotoSourceSelected(int mode) {
		TempImageFiles tempFiles = new TempImageFiles(this);
		// Both branches use the same temporary files and the value 300; only the boolean argument
		// differs, true for mode 0 and false otherwise.
		if (mode == 0) {
			photoParams = VZyGetPhotoConfig.createPhotoParams(this, tempFiles.getOriginalFile(),
					tempFiles.getCropFile(), tempFiles.getZoomFile(), true, 300);
		} else {
			photoParams = VZyGetPhotoConfig.createPhotoParams(this, tempFiles.getOriginalFile(),
					tempFiles.getCropFile(), tempFiles.getZoomFile(), false, 300);
		}
	}

	@Override
	public String getItemName(int nameIndex, int itemIndex) {
		// Returns the label at nameIndex from AppSession.choiceLabels; itemIndex is ignored.
		return AppSession.choiceLabels.get(nameIndex);
	}
}
