package com.app.mobile.activity;

import android.view.View;
import android.widget.ImageView;

/**
 * Loads the image of the current page of the user-answer reader into its view, once per page.
 */
class AnswerRefreshTask implements Runnable {
	final VZyShowUserAnswerActivity activity;

	AnswerRefreshTask(VZyShowUserAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// currentPage counts from 1, and 0 or less falls back to the first page; currentPage 3
		// gives index 2.
		int index = activity.currentPage > 0 ? activity.currentPage - 1 : 0;
		// Only the most recently loaded page is skipped; going back to an earlier page loads it
		// again.
		if (index == activity.lastLoadedIndex || index >= activity.pageViews.size()) {
			return;
		}
		activity.lastLoadedIndex = index;
		View page = activity.pageViews.get(index);
		activity.imageDownloader.loadImage(activity.pagePaths.get(index), (ImageView) page.findViewById(com.v.zy.R.id.image), true);
		page.findViewById(com.v.zy.R.id.txt_advice).setVisibility(View.GONE);
	}
}
