/*
 * On each page selection it hides templeBackground and closes pullView. It rewrites the indicator
 * with the position, the page count and that page's relax text, then calls initPagerLayout so the
 * layout follows the new text.
 */
package com.app.mobile.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.v.zy.R;

class PhotoAlbumPageChangeListener implements ViewPager.OnPageChangeListener {
	final VZyPhotoAlbumDetailActivity activity;
	
	PhotoAlbumPageChangeListener(VZyPhotoAlbumDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	
	@Override
	public void onPageSelected(int arg0) {
		activity.templeBackground.setVisibility(View.GONE);
		activity.pullView.closeDoor();
		// The position is 1-based: index 0 of a 5-page adapter is formatted as position 1 with
		// count 5.
		String curPos = activity.getString(R.string.viewpager_indicator, arg0 + 1,activity.pager.getAdapter().getCount());
		// A page without relax text uses an empty string in the description.
		activity.indicator.setText(String.format(activity.getResources().getString(R.string.viewpager_img_description),curPos,activity.tuglieList.get(arg0).hasRelaxText()?activity.tuglieList.get(arg0).getRelaxText():""));
		activity.initPagerLayout();
	}
}
