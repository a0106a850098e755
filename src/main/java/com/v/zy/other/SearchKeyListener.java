package com.v.zy.other;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter in the keyword box searches like the search button.
 */
class SearchKeyListener implements View.OnKeyListener {
	final VZyTitleSearchActivity activity;

	SearchKeyListener(VZyTitleSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only on key down, so one Enter press searches once rather than twice.
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
			activity.performSearch(activity.keywordInput.getText().toString().trim());
			// Consumed, so the box does not also handle this Enter.
			return true;
		}
		return false;
	}
}
