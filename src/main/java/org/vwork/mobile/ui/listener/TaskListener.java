package org.vwork.mobile.ui.listener;

/**
 * A screen that runs a task for an image address and hears when a refresh has finished.
 */
public interface TaskListener {
	void runTask(String url);

	/**
	 * Implementers must provide both, even if one is not needed.
	 */
	void onRefreshFinished();
}
