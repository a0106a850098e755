package com.v.zy.mobile.listener;

/**
 * Told the text entered in the save dialog. Implementers override one link of the chain.
 */
public interface CommentActionListener2 {
	/**
	 * Falls through to runTask unless it is overridden.
	 */
	default void onSave(String text) {
		runTask(text);
	}

	default void runTask(String text) {
	}
}
