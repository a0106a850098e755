package com.app.mobile.activity;

import android.widget.AbsListView;

/**
 * Pages the recent books: when scrolling stops on the last row the offset moves on one page
 * before the screen asks for more.
 */
class BookListScrollListener implements AbsListView.OnScrollListener {
	final VZyRecentOperateActivity activity;

	BookListScrollListener(VZyRecentOperateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The offset moves only when the first visible row equals the book count, scrolling is
		// idle and the end is not reached.
		if (activity.firstVisibleItem == activity.books.getCount() && scrollState == SCROLL_STATE_IDLE
				&& !activity.reachedEnd)
			activity.offset++;
		// Always forwarded, after any offset change, so the activity sees the new offset.
		activity.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
