package com.v.zy.mobile.listener;

import android.support.v4.view.ViewPager;

import com.v.zy.mobile.view.MyViewPager;

/**
 * Tells its callback which page a MyViewPager moved from and to.
 */
public class MyVOnViewPagerChangeListener implements ViewPager.OnPageChangeListener {
	/**
	 * Told the pager, the page shown before and the page selected now.
	 */
	public interface Callback {
		void onPageChanged(MyViewPager pager, int oldIndex, int newIndex);
	}

	private final Callback callback;
	private final MyViewPager pager;
	private int current;

	public MyVOnViewPagerChangeListener(Callback callback, MyViewPager pager) {
		this.callback = callback;
		this.pager = pager;
		// Seeded from the pager at construction, so the first callback's oldIndex is the page
		// shown then. Attach this after setting the start page.
		current = pager.getCurrentItem();
	}

	@Override
	public void onPageSelected(int position) {
		// Kept before current is overwritten, so oldIndex is the previous selection.
		int old = current;
		current = position;
		callback.onPageChanged(pager, old, position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
