// Stands in for GridPasswordView (com.jungly.gridpasswordview).
package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/** A digit field whose input is masked until it is made visible. */
public class GridPasswordView extends EditText {

	/**
	 * One EditText here; the library's view is a grid of boxes.
	 */
	public GridPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setInputType(InputType.TYPE_CLASS_NUMBER);
		setPasswordVisibility(false);
	}

	public void setPasswordVisibility(boolean visible) {
		setTransformationMethod(visible ? null : PasswordTransformationMethod.getInstance());
	}

	public String getPassWord() {
		return getText().toString();
	}
}
