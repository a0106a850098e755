package com.v.zy.mobile.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Day arithmetic on the server's date texts ("yyyy-MM-dd", optionally followed by a time).
 */
public class DateUtil {
	/**
	 * Whole calendar days between two date texts, whichever comes first; 0 when one cannot be read.
	 */
	public static int getDaysBetween(String first, String second) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		try {
			// Only the first 10 characters are read, so a trailing time is ignored; a shorter text
			// throws and gives 0.
			long a = format.parse(first.substring(0, 10)).getTime();
			long b = format.parse(second.substring(0, 10)).getTime();
			// Rounding absorbs a daylight-saving hour, e.g. 23 hours counts as one day.
			return (int) Math.round(Math.abs(a - b) / 86400000.0);
		} catch (ParseException | RuntimeException e) {
			return 0;
		}
	}
}
