package com.app.mobile.activity;

import android.view.MotionEvent;

import org.vwork.mobile.ui.callback.OnViewPagerTouchListener;
import org.vwork.mobile.ui.widget.VViewPager;

/**
 * Leaves two-finger gestures to the page image (to zoom it); one finger pages.
 */
class PagerTouchInterceptListener implements OnViewPagerTouchListener {
	final VZyShowUserAnswerActivity activity;

	PagerTouchInterceptListener(VZyShowUserAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onInterceptTouch(VViewPager pager, MotionEvent event) {
		// True for one-finger events lets the pager take them; two or more pointers stay with the
		// image.
		return event.getPointerCount() < 2;
	}
}
