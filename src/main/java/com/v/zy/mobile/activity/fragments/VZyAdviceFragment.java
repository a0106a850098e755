/*
 * Shows a two-tab advice screen with a view pager that holds a RandomFragment for protocol 101414
 * on page 0 and a WeekRankFragment on page 1. Tab clicks move the pager, and onPageSelected
 * repaints the tab backgrounds through updateTabs, so pager and tabs stay in step. Both the upload
 * button and the back button require a login and open the login screen otherwise.
 */
package com.v.zy.mobile.activity.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.app.mobile.activity.VZyMyAdviceFragmentActivity;
import com.app.mobile.activity.VZyOtherLoginActivity;
import com.v.zy.mobile.AppSession;

import org.vwork.mobile.ui.AVVirtualActivity;
import org.vwork.mobile.ui.listener.OnViewClickListener;
import org.vwork.mobile.ui.listener.ViewPagerChangeListener;
import org.vwork.mobile.ui.listener.ViewPagerFragmentProvider;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.mobile.ui.widget.VViewPager;

@VLayoutTag(R.layout.advice_new_layout)
public class VZyAdviceFragment extends AVVirtualActivity implements
		OnViewClickListener, ViewPagerFragmentProvider, ViewPagerChangeListener {

	@VViewTag(R.id.view_pager)
	private VViewPager viewPager;
	@VViewTag(R.id.random_tv)
	private TextView randomTab;
	@VViewTag(R.id.week_tv)
	private TextView weekTab;
	@VViewTag(R.id.btn_back)
	private ImageView backButton;
	@VViewTag(R.id.txt_title)
	private TextView titleText;
	@VViewTag(R.id.btn_upload)
	private Button uploadButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// finish() does not stop execution, so super.onCreate still runs.
		if (!AppSession.initialized) {
			finish();
		}
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initView() {
		super.initView();
		titleText.setText("意见反馈");
		backButton.setImageResource(R.drawable.btn_setting);
		uploadButton.setVisibility(View.VISIBLE);
		uploadButton.setText("我的意见");
		// The screen starts on page 0 with the random tab highlighted, and the jump is not
		// animated.
		updateTabs(0);
		viewPager.setCurrentItem(0,false);
	}
	
	@Override
	public void onClick(View v) {
		if (v == randomTab) {
			viewPager.setCurrentItem(0, true);
		}else if(v == weekTab){
			viewPager.setCurrentItem(1, true);
		} else if (v == uploadButton) {
			if (AppSession.isLoggedIn()) {
				openActivity(VZyMyAdviceFragmentActivity.class);
			} else {
				openActivity(VZyOtherLoginActivity.class);
			}
		}else if (v == backButton) {
			if (AppSession.isLoggedIn()) {
				sendNotification("9049", null);
				MobclickAgent.onEvent(getActivityContext(), "setting_title");
			} else {
				openActivity(VZyOtherLoginActivity.class);
			}
		}
	}
	
	/**
	 * Position 0 highlights the random tab and any other value highlights the week tab, while the
	 * other tab gets a plain white background.
	 */
	private void updateTabs(int position) {
		if (position == 0) {
			randomTab.setBackgroundResource(R.drawable.home_item_title_bt_bg);
			weekTab.setBackgroundColor(getResources().getColor(R.color.color_white));
		} else {
			randomTab.setBackgroundColor(getResources().getColor(R.color.color_white));
			weekTab.setBackgroundResource(R.drawable.home_item_title_bt_bg);
		}
	}

	@Override
	public FragmentManager getSupportFragmentManager() {
		return getFragmentManager();
	}

	@Override
	public Fragment[] getFragments(VViewPager viewPager) {
		// The array order defines the page indices that onClick, updateTabs and onPageSelected
		// assume: 0 for random and 1 for week.
		return new Fragment[] { attachChild(RandomFragment.newInstance(101414)),
				attachChild(new WeekRankFragment())
		};
	}

	@Override
	public void onPageSelected(VViewPager viewPager, int oldPosition,
			int newPosition) {
		// Only pages 0 and 1 exist, so any other position leaves the tabs unchanged.
		if (newPosition == 0) {
			updateTabs(0);
		} else if (newPosition == 1) {
			updateTabs(1);
		}
	}


}
