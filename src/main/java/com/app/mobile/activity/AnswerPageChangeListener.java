package com.app.mobile.activity;

import org.vwork.mobile.ui.listener.IVPagerSource;
import org.vwork.mobile.ui.widget.VViewPager;

/**
 * The page the pager shows becomes the current page of the user-answer reader, and its image loads.
 */
class AnswerPageChangeListener implements IVPagerSource {
	final VZyShowUserAnswerActivity activity;

	AnswerPageChangeListener(VZyShowUserAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(VViewPager pager, int oldIndex, int newIndex) {
		// Pager indices start at 0, currentPage at 1: pager index 2 is currentPage 3.
		activity.currentPage = newIndex + 1;
		activity.refreshPageList();
		activity.refreshTask.run();
	}
}
