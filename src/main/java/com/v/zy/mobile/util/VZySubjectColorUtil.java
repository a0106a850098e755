package com.v.zy.mobile.util;

import android.graphics.Color;
import android.widget.TextView;

/**
 * 根据学科设置颜色: each subject's label gets a colour of its own.
 */
public class VZySubjectColorUtil {
	private static final int[] COLORS = { Color.parseColor("#ff6d4f"), Color.parseColor("#2fa8f4"),
			Color.parseColor("#44b649"), Color.parseColor("#ff9c00"), Color.parseColor("#9b6bd6"),
			Color.parseColor("#e85b9b"), Color.parseColor("#00a8a0"), Color.parseColor("#8d6e4f"),
			Color.parseColor("#5b72d8"), Color.parseColor("#d1a300") };

	public static void setSubjectColor(long subjectId, TextView view) {
		// Ids wrap every 10 colours, so ids 3 and 13 share one. abs keeps negative ids in range:
		// -3 % 10 is -3, which gives index 3.
		view.setTextColor(COLORS[(int) Math.abs(subjectId % COLORS.length)]);
	}

	public static void applyColor(long subjectId, TextView view) {
		setSubjectColor(subjectId, view);
	}

	public static void setColor(long subjectId, TextView view) {
		setSubjectColor(subjectId, view);
	}

	public static void applySubjectColor(long subjectId, TextView view) {
		setSubjectColor(subjectId, view);
	}
}
