/*
 * Hides an edit text's hint while it has focus. On gaining focus the hint is saved into the view's
 * tag and then cleared, and on losing focus the tag is written back as the hint. So the tag of
 * these views must hold the hint text.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.EditText;

/**
 * 获取焦点事件
 */
class EditTextFocusListener implements View.OnFocusChangeListener {
	final VZyPhotoDetailsActivity activity;
	
	EditTextFocusListener(VZyPhotoDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText editText = (EditText)v;
		if(hasFocus) {
			editText.setTag(editText.getHint().toString());
			editText.setHint("");
		} else {
			editText.setHint(editText.getTag().toString());
		}
	}
}
