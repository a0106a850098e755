package org.vwork.mobile.ui.callback;

import android.view.MotionEvent;

import org.vwork.mobile.ui.widget.VViewPager;

/**
 * Asked by a VViewPager before it takes a touch for paging.
 */
public interface OnViewPagerTouchListener {
	/**
	 * False leaves the touch to the page (for example a zoomed image) instead of paging.
	 */
	default boolean onInterceptTouch(VViewPager pager, MotionEvent event) {
		// Default true keeps normal paging; override only to hand touches on.
		return true;
	}
}
