package org.vwork.utils.base;

/**
 * A typed key of VParams, with the value it stands for when absent. Keys are compared by
 * identity.
 */
public final class VParamKey<T> {
	/**
	 * May be null. Two keys with equal defaults are still different keys.
	 */
	private final T mDefault;

	public VParamKey(T defaultValue) {
		mDefault = defaultValue;
	}

	public T getDefault() {
		return mDefault;
	}
}
