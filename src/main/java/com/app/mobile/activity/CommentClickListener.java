package com.app.mobile.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Puts the cursor in the reply field and opens the keyboard.
 */
class CommentClickListener implements View.OnClickListener {
	final VZyBookComplainDetailActivity activity;

	CommentClickListener(VZyBookComplainDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Focus comes first, because showSoftInput acts on the given view and usually does nothing
		// if that view is not focused.
		activity.replyEdit.requestFocus();
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.replyEdit, 0);
	}
}
