package com.app.mobile.activity;

import com.v.zy.mobile.util.ResUtil;

/**
 * Run once the delete button is laid out: an open row of the rejected teaching materials list leaves room for it.
 */
class InitSyncRunnable implements Runnable {
	final VZyUploadnoBookTaskActivity activity;

	InitSyncRunnable(VZyUploadnoBookTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// measure(0, 0) gives the button's natural width. E.g. with screen 720 and button 160, the
		// offset is 540.
		activity.deleteButton.measure(0, 0);
		activity.listView.setOffsetLeft(ResUtil.getScreenSize(activity)[0] - activity.deleteButton.getMeasuredWidth() - 20);
	}
}
