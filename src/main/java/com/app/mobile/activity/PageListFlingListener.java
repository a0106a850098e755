package com.app.mobile.activity;

import com.v.zy.mobile.view.ZoomListView;

/**
 * After a fling of the landscape page list, the list settles on the page it reached.
 */
class PageListFlingListener implements ZoomListView.OnFlingListener {
	final VZyAnswerInfoActivity activity;

	PageListFlingListener(VZyAnswerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFling(float velocityX, float velocityY) {
		// The first visible row is taken as the page reached; the reader and the list selection
		// are both set to it.
		int page = activity.pageList.getFirstVisiblePosition();
		activity.showPage(page);
		activity.setZoomListSelection(page);
	}
}
