package com.app.mobile.activity;

/**
 * Shows the praise and tread counts and icons of the answer reader as they stand.
 */
class AnswerInfoTask implements Runnable {
	final VZyAnswerInfoActivity activity;

	AnswerInfoTask(VZyAnswerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updatePraiseText();
		activity.updatePraiseIcons();
	}
}
