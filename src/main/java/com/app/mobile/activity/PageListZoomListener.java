package com.app.mobile.activity;

import com.v.zy.mobile.view.ZoomListView;

/**
 * After a pinch on the landscape page list, the page at its top becomes the current page.
 */
class PageListZoomListener implements ZoomListView.OnZoomListener {
	final VZyAnswerInfoActivity activity;

	PageListZoomListener(VZyAnswerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onZoom(float scale) {
		// Only the current page follows the pinch; the list selection is left alone.
		activity.showPage(activity.pageList.getFirstVisiblePosition());
	}
}
