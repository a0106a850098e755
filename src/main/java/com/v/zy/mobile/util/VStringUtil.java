package com.v.zy.mobile.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.v.zy.mobile.VZyApplication;

/**
 * Text helpers for search conditions and labels.
 */
public class VStringUtil {
	/**
	 * The search condition as sent: trimmed, and empty instead of null.
	 */
	public static String normalize(String text) {
		return text == null ? "" : text.trim();
	}

	/**
	 * The text followed by the given drawable as an icon.
	 */
	public static CharSequence withIcon(String text, int drawableRes) {
		// There are two spaces: the icon replaces the last one, and the first keeps it apart from
		// the text. A null text becomes "null".
		SpannableString result = new SpannableString(text + "  ");
		result.setSpan(new ImageSpan(VZyApplication.getInstance(), drawableRes), result.length() - 1, result.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return result;
	}
}
