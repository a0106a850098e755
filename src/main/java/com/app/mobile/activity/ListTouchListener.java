package com.app.mobile.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps a touch on one of a book page's inner lists for the list, so the enclosing ScrollView
 * does not take the gesture.
 */
class ListTouchListener implements View.OnTouchListener {
	final Activity activity;

	ListTouchListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Parent interception is blocked for every action except ACTION_UP. Returning false leaves
		// the event to the view.
		v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
		return false;
	}
}
