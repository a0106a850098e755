package com.app.mobile.activity;

import android.view.View;

/**
 * Trample button of the advice header: handled like the screen's own trample click (login, then trample unless already trampled).
 */
class TrampleClickListener implements View.OnClickListener {
	final VZyAdviceInfoActivity activity;

	TrampleClickListener(VZyAdviceInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The view goes to the screen's own click handling, so both routes behave alike.
		activity.onClick(view);
	}
}
