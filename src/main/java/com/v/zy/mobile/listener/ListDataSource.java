package com.v.zy.mobile.listener;

/**
 * Told the item picked in the select-item dialog and the dialog's type. Implementers override one
 * link of the chain.
 */
public interface ListDataSource {
	/**
	 * Forwards to onPublisherSelected, which does nothing; override one of the two.
	 */
	default void onItemSelected(int index, int type) {
		onPublisherSelected(index, type);
	}

	default void onPublisherSelected(int index, int type) {
	}
}
