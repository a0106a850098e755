package com.v.zy.mobile.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Taps on a MyVScaleImageView: a double tap toggles the zoom at the tapped point, a single tap is
 * the view's click.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {
	final MyVScaleImageView view;

	GestureListener(MyVScaleImageView view) {
		this.view = view;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Whether this zooms in or back out is decided by the view.
		view.zoomAt(e.getX(), e.getY());
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// Fires only after the double-tap window has passed, so a double tap never also clicks.
		return view.performClick();
	}
}
