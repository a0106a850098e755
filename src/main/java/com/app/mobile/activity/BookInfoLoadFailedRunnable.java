package com.app.mobile.activity;

import org.vwork.utils.VTimeUtil;

/**
 * Book info not loaded: the page shows what the book cache holds, or the empty state.
 */
class BookInfoLoadFailedRunnable implements Runnable {
	final BookInfoLoadCallback parent;

	BookInfoLoadFailedRunnable(BookInfoLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// Shows the answers already held, stamped with the current device time.
		parent.activity.updateAnswerViews(parent.activity.standardAnswers, parent.activity.cachedUserAnswers,
				VTimeUtil.getTimeText(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
	}
}
