package com.v.zy.mobile.listener;

/**
 * Told the text entered in the input dialog and the dialog's mode. Implementers override one link
 * of the chain.
 */
public interface BarcodeInputListener {
	/**
	 * Falls through to onInputChanged unless it is overridden.
	 */
	default void updateNickname(String text, int mode) {
		onInputChanged(text, mode);
	}

	default void onInputChanged(String text, int mode) {
	}
}
