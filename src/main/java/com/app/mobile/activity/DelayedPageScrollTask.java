package com.app.mobile.activity;

import java.util.TimerTask;

/**
 * Moves the user-answer reader to the page saved last time (1-based pendingPage), on the UI thread.
 */
class DelayedPageScrollTask extends TimerTask {
	final VZyShowUserAnswerActivity activity;

	DelayedPageScrollTask(VZyShowUserAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Timer threads may not touch views, so this posts to the handler. The 1-based page 3 is
		// pager item 2.
		activity.handler.post(() -> {
			activity.pager.setCurrentItem(activity.pendingPage - 1);
			activity.refreshTask.run();
		});
	}
}
