package com.v.zy.mobile.listener;

/**
 * Told whether the user confirmed or cancelled.
 */
public interface DataLoadListener {
	/**
	 * Called when the user confirmed; onCancel is the other outcome.
	 */
	void onConfirm();

	void onCancel();
}
