package org.vwork.comm;

import org.vwork.utils.base.VParamKey;

/**
 * Keys of a request manager's configuration.
 */
public final class VCommConfig {
	/** Connect and read time-out of one request, in seconds. */
	public static final VParamKey<Integer> REQUEST_TIME_OUT = new VParamKey<Integer>(10);

	/**
	 * Only holds keys, so it is never instantiated.
	 */
	private VCommConfig() {
	}
}
