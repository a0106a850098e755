package com.app.mobile.activity;

import com.v.zy.mobile.listener.MyVOnViewPagerChangeListener;
import com.v.zy.mobile.view.MyViewPager;

/**
 * The page the pager shows becomes the current page of the answer reader.
 */
class PagerPageChangeCallback implements MyVOnViewPagerChangeListener.Callback {
	final VZyAnswerInfoActivity activity;

	PagerPageChangeCallback(VZyAnswerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageChanged(MyViewPager pager, int oldIndex, int newIndex) {
		// Only the new index is used; oldIndex is ignored, so a repeated call shows the same page
		// again.
		activity.showPage(newIndex);
	}
}
