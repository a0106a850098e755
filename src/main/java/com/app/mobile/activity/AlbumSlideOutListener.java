/*
 * Keeps the photo album activity's animating flag true from the start of a slide-out animation
 * until its end. On SDK versions below 14, the end handler also moves the container and top
 * navigation by editing their layout margins and then clears their view animations.
 */
package com.app.mobile.activity;

import android.os.Build;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

class AlbumSlideOutListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
	final VZyPhotoAlbumDetailActivity activity;
	
	AlbumSlideOutListener(VZyPhotoAlbumDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
		activity.animating = true;
	}
	
	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		activity.animating = false;
		// Below API 14 the container's top margin shrinks by 100 and the nav's top margin grows by
		// 100, so margins of 100 and -120 become 0 and -20.
		if(Build.VERSION.SDK_INT < 14) {
			RelativeLayout.LayoutParams relayoutParams = (RelativeLayout.LayoutParams)activity.animationContainer.getLayoutParams();
			relayoutParams.topMargin = (relayoutParams.topMargin-100);
			activity.animationContainer.setLayoutParams(relayoutParams);
			activity.animationContainer.clearAnimation();
			FrameLayout.LayoutParams navLayoutParams = (FrameLayout.LayoutParams)activity.topNav.getLayoutParams();
			navLayoutParams.topMargin = (navLayoutParams.topMargin+100);
			activity.topNav.setLayoutParams(navLayoutParams);
			activity.topNav.clearAnimation();
		}
	}
	
	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
		
	}
	
	@Override
	public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
		
	}
}
