package com.app.mobile.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Turns the sign-up button off while the declaration is longer than its 30 characters.
 */
class DeclarationTextWatcher implements TextWatcher {
	final VZyPhotoDetailsActivity activity;

	DeclarationTextWatcher(VZyPhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The limit is inclusive: 30 characters keep the button on and 31 turn it off. Empty text
		// keeps it on.
		activity.submitButton.setEnabled(s.length() <= 30);
	}
}
