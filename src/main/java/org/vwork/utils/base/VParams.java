package org.vwork.utils.base;

import java.util.IdentityHashMap;

/**
 * Values by VParamKey, handed between screens and into configurations.
 */
public class VParams {
	/**
	 * Identity map, so only the very same key instance finds a value.
	 */
	private final IdentityHashMap<VParamKey<?>, Object> mValues = new IdentityHashMap<VParamKey<?>, Object>();

	public <T> VParams set(VParamKey<T> key, T value) {
		mValues.put(key, value);
		return this;
	}

	/**
	 * The value under the key, or the key's default when none was set.
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(VParamKey<T> key) {
		// containsKey, not a null check, so an explicitly set null wins over the default.
		if (mValues.containsKey(key)) {
			return (T) mValues.get(key);
		}
		return key.getDefault();
	}
}
