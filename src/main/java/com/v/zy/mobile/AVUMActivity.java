package com.v.zy.mobile;

import com.umeng.analytics.MobclickAgent;

import org.vwork.mobile.ui.AVActivity;

/**
 * The app's screen base: an AVActivity whose visits are counted by Umeng analytics.
 */
public abstract class AVUMActivity extends AVActivity {
	/**
	 * Subclasses that override must call super so Umeng sees each resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Each onResume is paired with this onPause, so visit times are counted per screen.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
