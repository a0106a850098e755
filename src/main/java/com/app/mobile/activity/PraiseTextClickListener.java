package com.app.mobile.activity;

import android.view.View;

/**
 * Folds or unfolds the names that praised the complaint.
 */
class PraiseTextClickListener implements View.OnClickListener {
	final VZyBookComplainDetailActivity activity;

	PraiseTextClickListener(VZyBookComplainDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each click flips between folded and full names, and then the praise text is built again.
		activity.showFullPraise = !activity.showFullPraise;
		activity.updatePraise();
	}
}
