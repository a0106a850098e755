package org.vwork.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The current time and time texts.
 */
public final class VTimeUtil {

	private VTimeUtil() {
	}

	public static long getTimeMillis() {
		return System.currentTimeMillis();
	}

	public static String getTimeMillisText() {
		return String.valueOf(getTimeMillis());
	}

	public static String getTimeText(long millis, String pattern) {
		// Uses the default time zone and locale. A bad pattern throws IllegalArgumentException.
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}
}
