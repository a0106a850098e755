package com.v.zy.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ListView;

/**
 * A list of answer pages that can be pinched to up to three times its size; the end of a pinch and
 * every fling are told to the listeners.
 */
public class ZoomListView extends ListView {
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector flingDetector;
	private float scale = 1f;
	private float focusX, focusY;
	private OnZoomListener zoomListener;
	private OnFlingListener flingListener;

	public ZoomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The scale is clamped to 1..3: 2.5 times a factor of 1.5 gives 3.75, which is
				// held at 3.
				scale = Math.max(1f, Math.min(3f, scale * detector.getScaleFactor()));
				// Kept for dispatchDraw as the fixed point of the zoom.
				focusX = detector.getFocusX();
				focusY = detector.getFocusY();
				invalidate();
				return true;
			}

			@Override
			public void onScaleEnd(ScaleGestureDetector detector) {
				if (zoomListener != null) {
					zoomListener.onZoom(scale);
				}
			}
		});
		flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (flingListener != null) {
					flingListener.onFling(velocityX, velocityY);
				}
				// onTouchEvent ignores this result.
				return false;
			}
		});
	}

	public void setZoomListeners(OnZoomListener zoomListener, OnFlingListener flingListener) {
		this.zoomListener = zoomListener;
		this.flingListener = flingListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Both detectors see every event, so a fling is reported whether or not a pinch is
		// running.
		scaleDetector.onTouchEvent(ev);
		flingDetector.onTouchEvent(ev);
		// While a pinch runs, the list does not scroll.
		return scaleDetector.isInProgress() || super.onTouchEvent(ev);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		canvas.save();
		// Only drawing is scaled. Layout and touch positions keep their unscaled values.
		canvas.scale(scale, scale, focusX, focusY);
		super.dispatchDraw(canvas);
		canvas.restore();
	}

	public interface OnZoomListener {
		void onZoom(float scale);
	}

	public interface OnFlingListener {
		void onFling(float velocityX, float velocityY);
	}
}
