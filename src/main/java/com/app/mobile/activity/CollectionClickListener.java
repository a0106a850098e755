package com.app.mobile.activity;

import android.view.View;

/**
 * Collection button of the advice header: handled like the screen's own collection click (login, then collect or uncollect).
 */
class CollectionClickListener implements View.OnClickListener {
	final VZyAdviceInfoActivity activity;

	CollectionClickListener(VZyAdviceInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The clicked view is passed on unchanged, and the activity's onClick decides what to do
		// with it.
		activity.onClick(view);
	}
}
