package com.v.zy.mobile.view.album;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable photos: the pointer-index errors a pinch can cause while paging are
 * ignored.
 */
public class HackyViewPager extends ViewPager {
	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// ViewPager can throw on a pointer index a pinch has just removed. Returning false leaves
		// the event to the photo.
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
