package com.app.mobile.activity;

import com.v.zy.R;
import com.v.zy.mobile.util.ViewUtil;

class PhotoAlbumLayoutRunnable implements Runnable {
	final VZyPhotoAlbumDetailActivity activity;
	
	PhotoAlbumLayoutRunnable(VZyPhotoAlbumDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Status bar height is passed on only when the window is not fullscreen; otherwise it
		// stays 0.
		int statusHeight = 0;
		if(ViewUtil.isNotFullscreen(activity)){
			statusHeight = ViewUtil.getStatusBarHeight();
		}
		// measure(0,0) is needed so getMeasuredHeight returns a value before layout.
		activity.bottomContainer.measure(0,0);
		activity.hiddenTranslationY = ViewUtil.getScreenHeight();
		int translationY = activity.hiddenTranslationY - activity.bottomContainer.getMeasuredHeight();
		// leave room for the description text, at most four lines
		if(activity.indicator.getLineCount()>=3){
			// Example: with a 2-line caption the view moves up by 3 rows of (text size + padding);
			// any count of 3 or more is capped at 4 rows.
			translationY = (int)(translationY-(activity.getResources().getDimension(R.dimen.txt_size_30px)+activity.getResources().getDimension(R.dimen.padding_16px))*4);
		}else if(activity.indicator.getLineCount()>=1){
			translationY = (int)(translationY-(activity.getResources().getDimension(R.dimen.txt_size_30px)+activity.getResources().getDimension(R.dimen.padding_16px))*(activity.indicator.getLineCount()+1));
		}
		// Default Y and the current Y are set together so a reset returns to this position.
		activity.pullView.setDefaultY(translationY);
		activity.pullView.setStatusHeight(statusHeight);
		activity.pullView.setY(translationY);
		activity.pullView.requestLayout();
	}
}
