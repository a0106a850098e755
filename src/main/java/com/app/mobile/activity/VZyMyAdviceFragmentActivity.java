/*
 * Shows three pages in a pager, each a RandomFragment built from a fixed number, with three text
 * tabs above them. Tapping a tab only moves the pager; the pager then reports the new page through
 * onPageSelected, which restyles the tabs, so the highlight always follows the visible page.
 * initViews sets the first tab's style directly.
 */
package com.app.mobile.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.activity.fragments.RandomFragment;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.listener.FragmentPagerListener;
import org.vwork.mobile.ui.listener.PageSelectedListener;
import org.vwork.mobile.ui.listener.ViewPagerListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.mobile.ui.widget.VViewPager;

@VLayoutTag(value = R.layout.myadvice_layout, initParent = true)
public class VZyMyAdviceFragmentActivity extends VZyTitle2Activity implements ViewPagerListener,FragmentPagerListener,PageSelectedListener{
	@VViewTag(R.id.view_pager)
	private VViewPager viewPager;
	@VViewTag(R.id.feedback_tv)
	private TextView feedbackTab;
	@VViewTag(R.id.collection_tv)
	private TextView collectionTab;
	@VViewTag(R.id.top_tv)
	private TextView topTab;
	
	
	@Override
	protected void initViews() {
        super.initViews();
        setTitleText("我的意见");
        // Styles tab 0 directly so the first tab is highlighted without waiting for a page-change
        // report.
        selectTab(0);
        viewPager.setCurrentItem(0, false);
    }

    @Override
    public void onClick(View target) {
        super.onClick(target);
        // Clicks only move the pager with animation; the highlight change arrives through
        // onPageSelected.
        if(target == feedbackTab){
        	viewPager.setCurrentItem(0, true);
        }else if(target == collectionTab){
        	viewPager.setCurrentItem(1, true);
        }else if(target == topTab){
        	viewPager.setCurrentItem(2, true);
        }
    }
    
    private void selectTab(int position) {
    	// The selected tab gets the drawable background and the other two become white; any
    	// position outside 0 to 2 leaves the styling unchanged.
    	switch (position) {
		case 0:
			feedbackTab.setBackgroundResource(R.drawable.home_item_title_bt_bg);
			collectionTab.setBackgroundColor(getResources().getColor(R.color.color_white));
			topTab.setBackgroundColor(getResources().getColor(R.color.color_white));
			break;
		case 1:
			feedbackTab.setBackgroundColor(getResources().getColor(R.color.color_white));
			collectionTab.setBackgroundResource(R.drawable.home_item_title_bt_bg);
			topTab.setBackgroundColor(getResources().getColor(R.color.color_white));
			break;
		case 2:
			feedbackTab.setBackgroundColor(getResources().getColor(R.color.color_white));
			topTab.setBackgroundResource(R.drawable.home_item_title_bt_bg);
			collectionTab.setBackgroundColor(getResources().getColor(R.color.color_white));
			break;
		default:
			break;
		}
    }

	@Override
	public Fragment[] getFragments(VViewPager pager) {
		// Array order must match tab order: index 0 is the feedback tab, 1 the collection tab, 2
		// the top tab.
		return new Fragment[] {
        		prepareFragment(RandomFragment.newInstance(101535)),
                prepareFragment(RandomFragment.newInstance(101528)),
                prepareFragment(RandomFragment.newInstance(101533))
        };
	}

	@Override
	public void onPageSelected(VViewPager pager, int oldPosition, int position) {
		// Pages outside 0 to 2 leave the tab styling as it was.
		if (position == 0) selectTab(0);
        else if (position == 1) selectTab(1);
        else if (position == 2) selectTab(2);
	}
	
}
