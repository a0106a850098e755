package com.app.mobile.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the typed password while the button is held down and hides it again on release.
 */
class ShowPwdTouchListener implements View.OnTouchListener {
	final VZyRegisterActivity activity;

	ShowPwdTouchListener(VZyRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		// False lets the touch still reach the button's own handling.
		return false;
	}
}
