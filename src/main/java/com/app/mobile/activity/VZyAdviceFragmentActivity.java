/*
 * Hosts a two-page view pager with matching tabs: page 0 is a RandomFragment and page 1 a
 * WeekRankFragment. Tab clicks move the pager, and onPageChanged calls selectTab so the
 * highlighted tab follows the page. The right title tab and the questionnaire row open other
 * screens for logged-in users and the login screen for everyone else. The two notification keys it
 * subscribes to deliver text for the notice label and the questionnaire label.
 */
package com.app.mobile.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.activity.fragments.RandomFragment;
import com.v.zy.mobile.activity.fragments.WeekRankFragment;
import com.v.zy.mobile.AppSession;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.listener.VViewPagerFragmentsHelper;
import org.vwork.mobile.ui.listener.VViewPagerOnPageChangeListener;
import org.vwork.mobile.ui.listener.VViewPagerOnPageScrollListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.mobile.ui.widget.VViewPager;

/**
 * These keys decide which notifications reach onNotification below.
 */
@VNotificationTag(value =
{ "9060", "9072" })
@VLayoutTag(value = R.layout.advice_new_layout, initParent = true)
public class VZyAdviceFragmentActivity extends VZyTitle2Activity implements
		VViewPagerFragmentsHelper, NotificationListener,
		VViewPagerOnPageChangeListener, VViewPagerOnPageScrollListener
{
	@VViewTag(R.id.view_pager)
	private VViewPager viewPager;
	@VViewTag(R.id.random_tv)
	private TextView randomTab;
	@VViewTag(R.id.week_tv)
	private TextView weekTab;
	@VViewTag(R.id.right_tv)
	private TextView rightTab;
	@VViewTag(R.id.notice_tv)
	private TextView noticeText;
	@VViewTag(R.id.questionnaire_tv)
	private TextView questionnaireText;
	@VViewTag(R.id.questionnaire_rl)
	private RelativeLayout questionnaireLayout;

	@Override
	protected void initViews()
	{
		super.initViews();

		setTitleText("意见反馈");

		rightTab.setVisibility(View.VISIBLE);
		rightTab.setText("我的意见");

		// The tab highlight and the pager are both set to page 0 so they agree at start; false
		// jumps to the page without animation.
		selectTab(0);
		viewPager.setCurrentItem(0, false);
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);

		if (v == randomTab)
		{
			// The page moves with animation; the tab highlight changes later in onPageChanged, not
			// here.
			viewPager.setCurrentItem(0, true);
		}
		else if (v == weekTab)
		{
			viewPager.setCurrentItem(1, true);
		}
		else if (v == rightTab)
		{
			// "My feedback" needs a logged-in user, so anyone else is sent to login first.
			boolean islogin = AppSession.isLoggedIn();
			if (islogin == true)
			{
				openActivity(VZyMyAdviceFragmentActivity.class);
			}
			else
			{
				openActivity(VZyOtherLoginActivity.class);
			}
		}
		else if (v == questionnaireLayout)
		{
			// Same login check as the right tab, here for the questionnaire screen.
			boolean islogin = AppSession.isLoggedIn();
			if (islogin == true)
			{
				openActivity(VZyQuestionnaireActivity.class);
			}
			else
			{
				openActivity(VZyOtherLoginActivity.class);
			}
		}

	}

	// The selected tab gets the highlight drawable and the other a plain white background; any
	// position other than 0 highlights the week tab.
	private void selectTab(int position)
	{
		if (position == 0)
		{
			randomTab.setBackgroundResource(R.drawable.home_item_title_bt_bg);
			weekTab.setBackgroundColor(getResources().getColor(
					R.color.color_white));
		}
		else
		{
			randomTab.setBackgroundColor(getResources().getColor(
					R.color.color_white));
			weekTab.setBackgroundResource(R.drawable.home_item_title_bt_bg);
		}
	}

	// The array order sets the page indexes that onClick and onPageChanged use, and every fragment
	// goes through addFragment before it is returned.
	@Override
	public Fragment[] createFragments(VViewPager viewPager)
	{
		// Page 1 is the week ranking behind the second tab.
		return new Fragment[]
		{
		addFragment(RandomFragment.newInstance(101414)),
		addFragment(new WeekRankFragment()),
		};
	}

	@Override
	public void onPageChanged(VViewPager arg0, int arg1, int arg2)
	{
		// The third argument is read as the new page; values other than 0 and 1 leave the tabs
		// unchanged.
		if (arg2 == 0)
		{
			selectTab(0);
		}
		else if (arg2 == 1)
		{
			selectTab(1);
		}
	}

	@Override
	public void onNotification(String arg0, Object arg1)
	{

		// The payload is cast to CharSequence, so a non-text payload for either key would throw
		// ClassCastException.
		if (arg0 == "9060")
		{
			noticeText.setText((CharSequence) arg1);
		}
		else if (arg0 == "9072")
		{
			questionnaireText.setText((CharSequence) arg1);
		}

	}
}
