package org.vwork.common.callback;

/**
 * Result of a share, sign-in or choice: success (code, data), error (message) or cancel.
 * Callers call onResult, onError and onCancel; each chain runs to the link an implementer
 * overrides, the error chain ending in the screens' showMessage.
 */
public interface IVCallback {
	/**
	 * Each default forwards to the next link. Overriding one link stops the chain there unless the
	 * override calls on.
	 */
	default void onResult(int code, Object data) {
		onShareResult(code, data);
	}

	default void onShareResult(int code, Object data) {
		onShareCallback(code, data);
	}

	default void onShareCallback(int code, Object data) {
		onShareSuccess(code, data);
	}

	default void onShareSuccess(int code, Object data) {
		onShareEvent(code, data);
	}

	default void onShareEvent(int code, Object data) {
		onCallback(code, data);
	}

	default void onCallback(int code, Object data) {
		onShareComplete(code, data);
	}

	default void onShareComplete(int code, Object data) {
		onItemSelectedWithData(code, data);
	}

	/**
	 * End of the result chain: nothing happens unless it is overridden.
	 */
	default void onItemSelectedWithData(int code, Object data) {
	}

	default void onError(String message) {
		onShareError(message);
	}

	default void onShareError(String message) {
		onShareFailed(message);
	}

	default void onShareFailed(String message) {
		onFailure(message);
	}

	default void onFailure(String message) {
		onAuthError(message);
	}

	default void onAuthError(String message) {
		a(message);
	}

	default void a(String message) {
		showMessage(message);
	}

	/**
	 * End of the error chain; AVActivity shows the message as a toast.
	 */
	default void showMessage(String message) {
	}

	default void onCancel() {
		onCancelled();
	}

	default void onCancelled() {
		onShareCancel();
	}

	default void onShareCancel() {
		onEmptyCallback();
	}

	default void onEmptyCallback() {
		onEmpty();
	}

	default void onEmpty() {
		onShareComplete();
	}

	/**
	 * End of the cancel chain; not the same as the two-argument onShareComplete.
	 */
	default void onShareComplete() {
	}
}
