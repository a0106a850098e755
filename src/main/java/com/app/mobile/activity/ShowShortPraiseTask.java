package com.app.mobile.activity;

import android.text.TextUtils;

/**
 * Shows the names that praised the complaint on one line, cut with an ellipsis when too long.
 */
class ShowShortPraiseTask implements Runnable {
	final VZyBookComplainDetailActivity activity;
	final String text;

	ShowShortPraiseTask(VZyBookComplainDetailActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() {
		activity.praiseText.setMaxLines(1);
		// Cut in the middle, so the start and the end of the names both stay visible.
		activity.praiseText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		// An empty name list shows nothing, not the suffix alone.
		activity.praiseText.setText(text.isEmpty() ? "" : text + "等觉得很赞");
	}
}
