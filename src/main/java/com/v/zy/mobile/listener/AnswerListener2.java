package com.v.zy.mobile.listener;

/**
 * Told that the user confirmed a dialog. Implementers override one link of the chain.
 */
public interface AnswerListener2 {
	/**
	 * The chain ends in a no-op, so an implementer that overrides nothing does nothing on confirm.
	 */
	default void onConfirm() {
		onMessagesCleared();
	}

	default void onMessagesCleared() {
		onActionRequired();
	}

	default void onActionRequired() {
		onDownloadCancelled();
	}

	default void onDownloadCancelled() {
		onDownloadCancel();
	}

	default void onDownloadCancel() {
		onDownloadStop();
	}

	default void onDownloadStop() {
	}
}
