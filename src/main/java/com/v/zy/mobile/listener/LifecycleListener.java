package com.v.zy.mobile.listener;

/**
 * A page that can stop its timer and pause its updates.
 */
public interface LifecycleListener {
	/**
	 * There are no defaults, so each page implements both, even as no-ops.
	 */
	void stopTimer();

	void pauseUpdates();
}
