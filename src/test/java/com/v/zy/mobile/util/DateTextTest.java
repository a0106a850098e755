package com.v.zy.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * Day texts and day counts for today, yesterday and an older day.
 */
public class DateTextTest {
	private static final long DAY = 86400000L;

	@Test
	public void todayYesterdayAndOlder() {
		long now = System.currentTimeMillis();
		String today = VZyTimeUtil.formatDate(now);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(now)), today);
		String yesterday = VZyTimeUtil.formatDate(now - DAY);
		assertNotEquals(today, yesterday);
		String older = VZyTimeUtil.formatDate(now - 10 * DAY);

		// Two times on the same day are 0 days apart.
		assertEquals(0, DateUtil.getDaysBetween(today + " 08:00:00", today + " 23:59:59"));
		// A date without a time is accepted, and the order of the arguments does not change the
		// count: today and yesterday at noon are 1 apart.
		assertEquals(1, DateUtil.getDaysBetween(today, yesterday + " 12:00:00"));
		// now minus 10 days to now gives 10.
		assertEquals(10, DateUtil.getDaysBetween(older, today));
	}
}
