package org.vwork.mobile.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import org.vwork.mobile.ui.callback.OnViewPagerTouchListener;

/**
 * ViewPager whose paging can be held back by a touch listener.
 */
public class VViewPager extends ViewPager {
	private OnViewPagerTouchListener touchListener;

	public VViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnInterceptTouchListener(OnViewPagerTouchListener listener) {
		touchListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// The listener is asked first and can veto paging. With no listener this acts as a plain
		// ViewPager.
		return (touchListener == null || touchListener.onInterceptTouch(this, event)) && super.onInterceptTouchEvent(event);
	}
}
