package com.v.zy.mobile.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Runs a MyVScaleImageView's zoom in steps over 200 ms: the scale goes from the old to the new
 * value while the point under the finger moves to its target; touches count again at the end.
 */
class ZoomAnimation implements ValueAnimator.AnimatorUpdateListener {
	final MyVScaleImageView view;
	final float newScale, oldScale, xDown, moveX, yDown, moveY, oldTranslateX, oldTranslateY, oldTop;

	ZoomAnimation(MyVScaleImageView view, float newScale, float oldScale, float xDown, float moveX, float yDown,
			float moveY, float oldTranslateX, float oldTranslateY, float oldTop) {
		this.view = view;
		this.newScale = newScale;
		this.oldScale = oldScale;
		this.xDown = xDown;
		this.moveX = moveX;
		this.yDown = yDown;
		this.moveY = moveY;
		this.oldTranslateX = oldTranslateX;
		this.oldTranslateY = oldTranslateY;
		this.oldTop = oldTop;
	}

	void start() {
		// The fraction runs from 0 to 1 over 200 ms.
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
		animator.addUpdateListener(this);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Touches count again once the steps end.
				view.animating = false;
			}
		});
		animator.start();
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float t = animation.getAnimatedFraction();
		// Each step is worked from the starting values, not from the last step. With scales 1 to
		// 2, the half-way step asks for 1.5, and the finger point sits half-way from down to
		// target.
		view.zoomTo(oldScale + (newScale - oldScale) * t, oldScale, oldTranslateX, oldTranslateY, oldTop, xDown, yDown,
				xDown + (moveX - xDown) * t, yDown + (moveY - yDown) * t, false, true);
	}
}
