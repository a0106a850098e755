package com.v.zy.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that tells its listener when a touch starts anywhere inside it; the touch still
 * goes on to the children.
 */
public class MyRelativeLayout extends RelativeLayout {
	private MyRelativeLayoutOnInterceptTouchListener listener;

	public MyRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setmMyRelativeLayoutOnInterceptTouchListener(MyRelativeLayoutOnInterceptTouchListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN counts, so the listener hears once per gesture.
		if (listener != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			listener.onViewTouched();
		}
		// The listener's return value is ignored. The parent's own choice decides, so children
		// still get the touch.
		return super.onInterceptTouchEvent(ev);
	}

	public interface MyRelativeLayoutOnInterceptTouchListener {
		boolean onViewTouched();
	}
}
