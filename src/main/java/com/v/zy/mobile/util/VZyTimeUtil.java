package com.v.zy.mobile.util;

import com.lidroid.xutils.util.LogUtils;

import org.vwork.utils.VTimeUtil;

/**
 * The day key that statistics records carry, and time marks for the log.
 */
public class VZyTimeUtil {
	/**
	 * Set when the class loads, so the first mark counts from then.
	 */
	private static long lastMark = System.currentTimeMillis();

	/**
	 * The day of the given time as "yyyy-MM-dd"; equal keys mean the same day.
	 */
	public static String formatDate(long millis) {
		return VTimeUtil.getTimeText(millis, "yyyy-MM-dd");
	}

	/**
	 * Logs the milliseconds since the previous mark under the given tag.
	 */
	public static void markTime(int tag) {
		long now = System.currentTimeMillis();
		LogUtils.d("time mark " + tag + ": " + (now - lastMark) + " ms");
		// Each mark resets the base, so every logged value is the time between two consecutive
		// marks.
		lastMark = now;
	}

	public static void delay(int tag) {
		markTime(tag);
	}

	public static void refresh(int tag) {
		markTime(tag);
	}
}
