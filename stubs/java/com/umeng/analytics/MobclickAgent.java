// Stands in for the Umeng analytics SDK's MobclickAgent: records nothing.
package com.umeng.analytics;

import android.content.Context;

/** Usage events; no analytics service here, so the calls do nothing. */
public class MobclickAgent {
	public static void onEvent(Context context, String eventId) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
