package com.v.zy.mobile.util;

import android.widget.TextView;

/**
 * Measures texts in a TextView's font.
 */
public class TextViewUtils {
	public static float measureTextWidth(TextView view, String text) {
		// Width in pixels at the view's current text size and typeface; padding is not included.
		return view.getPaint().measureText(text);
	}
}
