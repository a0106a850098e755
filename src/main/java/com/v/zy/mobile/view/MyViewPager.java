/*
 * A ViewPager where an InterceptTouchListener can stop it from taking over horizontal moves, so a
 * child such as a zoomed image can keep them. It also maps integer keys to adapter page objects,
 * so the current child view for a key can be looked up.
 */
package com.v.zy.mobile.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.v.zy.mobile.listener.InterceptTouchListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 可由外部监听决定是否拦截滑动事件的viewpager
 */
public class MyViewPager extends ViewPager {

	private float downX;
	private HashMap<Integer, Object> keyedViews = new LinkedHashMap<Integer, Object>();
	private InterceptTouchListener interceptListener;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyViewPager(Context context) {
		super(context);
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		super.setOnPageChangeListener(listener);
		// Reports the current page right away, so a new listener starts in sync; the listener must
		// be non-null.
		listener.onPageSelected(getCurrentItem());
	}
	
	public void setOnInterceptTouchListener(InterceptTouchListener interceptListener){
		this.interceptListener = interceptListener;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean mInterceptTouch = false;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			mInterceptTouch = super.onInterceptTouchEvent(event);
			break;
		case MotionEvent.ACTION_UP:
			mInterceptTouch = super.onInterceptTouchEvent(event);
			break;
		case MotionEvent.ACTION_MOVE:
			// True when the finger is now to the right of where it went down.
			boolean mFromRightToLeft = event.getX() - downX > 0;
			// When the listener returns true, break leaves the result false and the child keeps
			// the move; otherwise control falls through to default and ViewPager decides.
			if(null != interceptListener && interceptListener.interceptMove(mFromRightToLeft)){
				break;
			}
		default:
			mInterceptTouch = super.onInterceptTouchEvent(event);
			break;
		}
		return mInterceptTouch;
	}

	public void putKeyedView(Object obj, int key) {
		keyedViews.put(key, obj);
	}

	public View getKeyedView(int key) {
		// Returns a view only while that page is an attached child; a stored key whose page is not
		// attached yields null. An adapter must be set.
		Object obj = keyedViews.get(key);
		if (null != obj) {
			PagerAdapter adapter = getAdapter();
			int count = getChildCount();
			for (int i = 0; i < count; i++) {
				View view = getChildAt(i);
				if (adapter.isViewFromObject(view, obj)) {// 如果是同一个
					return view;
				}
			}
			return null;
		}
		return null;
	}

	public void removeKeyedView(int key) {
		if (null != keyedViews && keyedViews.size() > 0) {
			keyedViews.remove(key);
		}
	}

}
