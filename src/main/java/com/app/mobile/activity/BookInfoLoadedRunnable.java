package com.app.mobile.activity;

/**
 * Book info loaded: a subscription the server holds marks the book subscribed, and the answer
 * sections show what arrived.
 */
class BookInfoLoadedRunnable implements Runnable {
	final BookInfoLoadCallback parent;
	final String time;

	BookInfoLoadedRunnable(BookInfoLoadCallback parent, String time) {
		this.parent = parent;
		this.time = time;
	}

	@Override
	public void run() {
		VZyBookInfoActivity activity = parent.activity;
		// A null subscribe leaves subscribeState as it was; it never clears a subscribed state
		// shown earlier.
		if (activity.subscribe != null) {
			activity.subscribeState = 1;
		}
		activity.updateSubscribeButton();
		activity.updateAnswerViews(activity.standardAnswers, activity.cachedUserAnswers, time);
	}
}
