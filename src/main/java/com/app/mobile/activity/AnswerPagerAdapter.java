package com.app.mobile.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The pages of the user-answer reader, one view per answer image.
 */
class AnswerPagerAdapter extends PagerAdapter {
	final VZyShowUserAnswerActivity activity;

	AnswerPagerAdapter(VZyShowUserAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is its view, so a view matches only the object instantiateItem returned
		// for it.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = activity.pageViews.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Views are only detached; pageViews keeps them for the next instantiateItem.
		container.removeView((View) object);
	}
}
