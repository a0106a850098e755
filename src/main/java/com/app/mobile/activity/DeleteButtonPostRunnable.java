package com.app.mobile.activity;

import com.v.zy.mobile.util.ResUtil;

/**
 * Run once the delete button is laid out: an open row of the rejected answers list leaves room for it.
 */
class DeleteButtonPostRunnable implements Runnable {
	final VZyUploadNoCataLogTaskActivity activity;

	DeleteButtonPostRunnable(VZyUploadNoCataLogTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// measure(0, 0) gives the button's natural width. E.g. with screen 1080 and button 200,
		// the offset is 1080 - 200 - 20 = 860.
		activity.deleteButton.measure(0, 0);
		activity.swipeListView.setOffsetLeft(ResUtil.getScreenSize(activity)[0] - activity.deleteButton.getMeasuredWidth() - 20);
	}
}
