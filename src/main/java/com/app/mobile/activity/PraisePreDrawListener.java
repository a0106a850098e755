package com.app.mobile.activity;

import android.view.ViewTreeObserver;

/**
 * Once the complaint header is laid out, shows the praise names (folded) a single time.
 */
class PraisePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final VZyBookComplainDetailActivity activity;

	PraisePreDrawListener(VZyBookComplainDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		// The listener removes itself at once, so it runs one time for each registration.
		activity.praiseText.getViewTreeObserver().removeOnPreDrawListener(this);
		// The counter passes 0 only once, so updatePraise runs on the first draw alone.
		if (activity.preDrawReady++ == 0) {
			activity.updatePraise();
		}
		return true;
	}
}
