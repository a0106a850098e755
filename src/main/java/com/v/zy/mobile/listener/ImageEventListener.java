package com.v.zy.mobile.listener;

/**
 * Actions on the answer photo chosen in the upload screen: show it, go to the next slot, delete it.
 */
public interface ImageEventListener {
	/**
	 * There are no defaults, so implementers must handle all three actions.
	 */
	void onShowImage();

	void onInsertImage();

	void onDeleteImage();
}
