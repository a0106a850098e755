package org.vwork.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The ordered arguments of a request; the order of add is the order on the wire.
 */
public class VArgsBuilder {
	/**
	 * Boxed values, kept in call order.
	 */
	private final List<Object> mArgs = new ArrayList<Object>();

	public VArgsBuilder add(IVModel value) {
		mArgs.add(value);
		return this;
	}

	public VArgsBuilder add(int value) {
		mArgs.add(value);
		return this;
	}

	public VArgsBuilder add(long value) {
		mArgs.add(value);
		return this;
	}

	public VArgsBuilder add(String value) {
		mArgs.add(value);
		return this;
	}

	/**
	 * The arguments as a JSON array, models written with their wire names.
	 */
	public JSONArray toJSON() {
		JSONArray array = new JSONArray();
		for (Object arg : mArgs) {
			// Models become JSON objects or arrays. A null string goes as JSON null, so later
			// arguments keep their positions.
			array.put(arg instanceof IVModel ? VModelJSON.toJSON((IVModel) arg) : arg == null ? org.json.JSONObject.NULL : arg);
		}
		return array;
	}
}
