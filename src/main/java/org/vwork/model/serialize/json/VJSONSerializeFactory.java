package org.vwork.model.serialize.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.vwork.model.IVModel;
import org.vwork.model.VModelJSON;

/**
 * Turns models into JSON text and back.
 */
public final class VJSONSerializeFactory {
	private static final VJSONSerializeFactory INSTANCE = new VJSONSerializeFactory();

	private VJSONSerializeFactory() {
	}

	public static VJSONSerializeFactory getInstance() {
		return INSTANCE;
	}

	public String serialize(IVModel model) {
		return VModelJSON.toJSON(model).toString();
	}

	public <T extends IVModel> T deserialize(String text, T target) {
		try {
			// nextValue reads only the first value; any text after it is ignored.
			Object json = new JSONTokener(text).nextValue();
			// Top-level text, numbers or booleans leave the target unfilled, and this is not an
			// error.
			if (json instanceof JSONObject || json instanceof JSONArray) {
				return VModelJSON.fromJSON(json, target);
			}
			return target;
		} catch (JSONException e) {
			// Malformed text becomes an unchecked error that carries the text.
			throw new IllegalArgumentException("not JSON: " + text, e);
		}
	}
}
