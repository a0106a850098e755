package com.app.mobile.activity;

import android.view.View;

import com.v.zy.mobile.listener.InterceptTouchListener;
import com.v.zy.mobile.view.MyVScaleImageView;

/**
 * Leaves a drag to the zoomed page image until the image reaches its edge on that side; then the
 * pager turns the page.
 */
class PagerInterceptTouchListener implements InterceptTouchListener {
	final VZyAnswerInfoActivity activity;

	PagerInterceptTouchListener(VZyAnswerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean interceptMove(boolean movedRight) {
		View page = activity.viewPager.getKeyedView(activity.viewPager.getCurrentItem());
		MyVScaleImageView image = page == null ? null : (MyVScaleImageView) page.findViewById(com.v.zy.R.id.image);
		// With no page view or image, the answer is false. A rightward drag checks the image's
		// left edge and a leftward drag checks its right edge; the answer is true until that edge
		// is reached.
		return image != null && !(movedRight ? image.isLeftOver() : image.isRightOver());
	}
}
