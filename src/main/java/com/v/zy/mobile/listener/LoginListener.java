package com.v.zy.mobile.listener;

/**
 * Result of a file download: the local path of the saved file, or a failure. Implementers override
 * one link of the chain.
 */
public interface LoginListener {
	/**
	 * Forwards to onHeadPortraitSelected; override one of them. onFailure gets no reason.
	 */
	default void onComplete(String localPath) {
		onHeadPortraitSelected(localPath);
	}

	default void onHeadPortraitSelected(String localPath) {
	}

	default void onFailure() {
	}
}
