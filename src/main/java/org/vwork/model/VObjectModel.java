package org.vwork.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A schemaless object model: named values, as read from a JSON object.
 */
public class VObjectModel implements IVModel {
	/**
	 * Keeps keys in the order they were read, so writing back keeps that order.
	 */
	private final LinkedHashMap<String, Object> mValues = new LinkedHashMap<String, Object>();

	public void put(String name, Object value) {
		mValues.put(name, value);
	}

	public boolean has(String name) {
		// A key stored with a null value counts as absent.
		return mValues.get(name) != null;
	}

	public String getString(String name) {
		Object v = mValues.get(name);
		if (v == null) {
			throw new VModelAccessException(this, name);
		}
		// Any non-null value is accepted. A number or nested model is returned as its text.
		return String.valueOf(v);
	}

	public long getLong(String name) {
		Object v = mValues.get(name);
		if (v instanceof Number) {
			// A double is truncated: 2.9 gives 2. Text must be a whole number.
			return ((Number) v).longValue();
		}
		if (v == null) {
			throw new VModelAccessException(this, name);
		}
		return Long.parseLong(v.toString());
	}

	Map<String, Object> values() {
		return mValues;
	}

	@Override
	public <T extends IVModel> T convert(T target) {
		// Adds to the target and overwrites equal keys. Nested models are shared, not copied.
		if (target instanceof VObjectModel) {
			((VObjectModel) target).mValues.putAll(mValues);
		}
		return target;
	}
}
