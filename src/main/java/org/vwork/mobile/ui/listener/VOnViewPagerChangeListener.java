package org.vwork.mobile.ui.listener;

import android.support.v4.view.ViewPager;

import org.vwork.mobile.ui.widget.VViewPager;

/**
 * Passes a VViewPager's page selections to a pager listener as (pager, old index, new index).
 */
public class VOnViewPagerChangeListener implements ViewPager.OnPageChangeListener {
	private final IVPagerSource listener;
	private final VViewPager pager;
	private int current;

	public VOnViewPagerChangeListener(IVPagerSource listener, VViewPager pager) {
		this.listener = listener;
		this.pager = pager;
		// Read once; the binder sets the adapter first, so this is the pager's item then.
		current = pager.getCurrentItem();
	}

	@Override
	public void onPageSelected(int position) {
		// Jumping from page 0 to page 2 reports old 0 and new 2.
		int old = current;
		current = position;
		listener.onPageSelected(pager, old, position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
