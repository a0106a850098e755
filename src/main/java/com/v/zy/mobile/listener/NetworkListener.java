package com.v.zy.mobile.listener;

/**
 * Result of the update check: 0 newer version (data: Boolean, true when the update is optional),
 * 2 no newer version, 3 request failed.
 */
public interface NetworkListener {
	/**
	 * data is only read as a Boolean when code is 0.
	 */
	void onUpdateResult(int code, Object data);
}
