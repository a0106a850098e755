package com.app.mobile.activity;

import android.view.View;

/**
 * Praise button of the advice header: handled like the screen's own praise click (login, then praise unless already praised).
 */
class PraiseClickListener2 implements View.OnClickListener {
	final VZyAdviceInfoActivity activity;

	PraiseClickListener2(VZyAdviceInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The click goes to the activity's own onClick, so both praise buttons share one path.
		activity.onClick(view);
	}
}
