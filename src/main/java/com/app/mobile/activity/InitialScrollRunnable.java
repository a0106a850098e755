package com.app.mobile.activity;

import com.v.zy.mobile.util.ResUtil;

/**
 * Run once the delete button is laid out: an open row of the unsubmitted answers list leaves room for it.
 */
class InitialScrollRunnable implements Runnable {
	final VZyUploadingTaskActivity activity;

	InitialScrollRunnable(VZyUploadingTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// measure(0, 0) gives the natural width. E.g. with screen 1080 and button 240, the offset
		// is 820.
		activity.deleteButton.measure(0, 0);
		activity.swipeList.setOffsetLeft(ResUtil.getScreenSize(activity)[0] - activity.deleteButton.getMeasuredWidth() - 20);
	}
}
