package com.app.mobile.activity;

/**
 * Shows every name that praised the complaint, with the link to fold the line.
 */
class ShowFullPraiseTask implements Runnable {
	final VZyBookComplainDetailActivity activity;
	final String text;

	ShowFullPraiseTask(VZyBookComplainDetailActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() {
		// Lifts the one-line limit that the short form sets.
		activity.praiseText.setMaxLines(Integer.MAX_VALUE);
		// An empty name list shows nothing, not the suffix alone.
		activity.praiseText.setText(text.isEmpty() ? "" : text + activity.defaultPraiseText);
	}
}
