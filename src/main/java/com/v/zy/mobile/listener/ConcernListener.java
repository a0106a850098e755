package com.v.zy.mobile.listener;

/**
 * Told the reason picked in the error-correction dialog. Implementers override one link of the
 * chain.
 */
public interface ConcernListener {
	/**
	 * All four names end in onCorrectionSubmit. Overriding a later one catches calls made through
	 * the earlier ones.
	 */
	default void onReport(String reason) {
		submitErrorCorrection(reason);
	}

	default void submitErrorCorrection(String reason) {
		submitCorrection(reason);
	}

	default void submitCorrection(String reason) {
		onCorrectionSubmit(reason);
	}

	default void onCorrectionSubmit(String reason) {
	}
}
