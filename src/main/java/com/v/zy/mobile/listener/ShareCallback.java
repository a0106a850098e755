package com.v.zy.mobile.listener;

/**
 * Told the share channel picked in the share dialog. Implementers override one link of the chain;
 * the share result reaches the screens through org.vwork's result callbacks.
 */
public interface ShareCallback {
	/**
	 * Each default forwards to the next name down to onItemSelected, which does nothing. Override
	 * one link, since an override stops the forwarding below it.
	 */
	default void onShareSelected(int channel) {
		shareBook(channel);
	}

	default void shareBook(int channel) {
		shareTo(channel);
	}

	default void shareTo(int channel) {
		shareToPlatform(channel);
	}

	default void shareToPlatform(int channel) {
		shareAnswer(channel);
	}

	default void shareAnswer(int channel) {
		onShareTargetSelected(channel);
	}

	default void onShareTargetSelected(int channel) {
		onShareItemSelected(channel);
	}

	default void onShareItemSelected(int channel) {
		onShareChannelClick(channel);
	}

	default void onShareChannelClick(int channel) {
		onShareChoice(channel);
	}

	default void onShareChoice(int channel) {
		onItemSelected(channel);
	}

	default void onItemSelected(int channel) {
	}
}
