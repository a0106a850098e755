package org.vwork.model;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes models to org.json values and reads them back: object models by their fields, list
 * models by their items, schemaless models as they are. Unknown keys and nulls are skipped.
 */
public final class VModelJSON {

	private VModelJSON() {
	}

	public static Object toJSON(IVModel model) {
		if (model instanceof VBaseObjectModel) {
			final JSONObject json = new JSONObject();
			((VBaseObjectModel) model).obtainFields(new Writer(json));
			return json;
		}
		if (model instanceof AVListModel) {
			JSONArray array = new JSONArray();
			// Each item is written according to its own kind, so lists of lists nest.
			for (Object item : (AVListModel<?>) model) {
				array.put(toJSON((IVModel) item));
			}
			return array;
		}
		if (model instanceof VObjectModel) {
			JSONObject json = new JSONObject();
			for (Map.Entry<String, Object> e : ((VObjectModel) model).values().entrySet()) {
				// Nested schemaless models become JSON. Other values go in as stored.
				put(json, e.getKey(), plain(e.getValue()));
			}
			return json;
		}
		if (model instanceof VArrayModel) {
			JSONArray array = new JSONArray();
			for (Object item : ((VArrayModel) model).values()) {
				array.put(plain(item));
			}
			return array;
		}
		// Any other IVModel ends here, and so does null, since instanceof is false for it.
		throw new IllegalArgumentException("not a model: " + model);
	}

	/**
	 * Fills target from a JSON object or array and returns it.
	 */
	public static <T extends IVModel> T fromJSON(Object json, T target) {
		// Mismatched shapes, such as an array given for an object model, leave the target
		// unchanged.
		if (target instanceof VBaseObjectModel && json instanceof JSONObject) {
			VBaseObjectModel model = (VBaseObjectModel) target;
			JSONObject object = (JSONObject) json;
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				Object value = object.opt(key);
				// Null and JSON null values leave the field unassigned.
				if (value == null || value == JSONObject.NULL) {
					continue;
				}
				// Fields are matched by the key's String.hashCode, which the generated property
				// constants must equal. Keys with equal hashes reach the same field.
				model.assignField(key.hashCode(), new Reader(model, key.hashCode(), value));
			}
		} else if (target instanceof AVListModel && json instanceof JSONArray) {
			AVListModel<?> list = (AVListModel<?>) target;
			JSONArray array = (JSONArray) json;
			for (int i = 0; i < array.length(); i++) {
				// Each entry gets a fresh createItemModel. A null or mismatched entry still adds
				// an empty item.
				list.add(fromJSON(array.opt(i), list.newItem()));
			}
		} else if (target instanceof VObjectModel && json instanceof JSONObject) {
			JSONObject object = (JSONObject) json;
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				// JSON null is stored as null, which has() reports as absent.
				String key = keys.next();
				((VObjectModel) target).put(key, schemaless(object.opt(key)));
			}
		} else if (target instanceof VArrayModel && json instanceof JSONArray) {
			JSONArray array = (JSONArray) json;
			for (int i = 0; i < array.length(); i++) {
				((VArrayModel) target).add(schemaless(array.opt(i)));
			}
		}
		return target;
	}

	private static Object schemaless(Object value) {
		if (value instanceof JSONObject) {
			return fromJSON(value, new VObjectModel());
		}
		if (value instanceof JSONArray) {
			return fromJSON(value, new VArrayModel());
		}
		// Numbers, strings and booleans stay as org.json gives them.
		return value == JSONObject.NULL ? null : value;
	}

	private static Object plain(Object value) {
		return value instanceof IVModel ? toJSON((IVModel) value) : value;
	}

	private static void put(JSONObject json, String name, Object value) {
		try {
			json.put(name, value);
		} catch (JSONException e) {
			// org.json refuses NaN and infinite numbers. The error carries the field's name.
			throw new IllegalArgumentException(name, e);
		}
	}

	/** Puts each present field into a JSON object. */
	private static final class Writer implements IVFieldSetter {
		private final JSONObject json;

		Writer(JSONObject json) {
			this.json = json;
		}

		public void setIntValue(boolean has, String name, int value) {
			// Absent primitives are left out, not written as 0 or false.
			if (has) {
				put(json, name, value);
			}
		}

		public void setLongValue(boolean has, String name, long value) {
			if (has) {
				put(json, name, value);
			}
		}

		public void setDoubleValue(boolean has, String name, double value) {
			if (has) {
				put(json, name, value);
			}
		}

		public void setBooleanValue(boolean has, String name, boolean value) {
			if (has) {
				put(json, name, value);
			}
		}

		public void setStringValue(String name, String value) {
			if (value != null) {
				put(json, name, value);
			}
		}

		public void setModelValue(String name, IVModel value) {
			if (value != null) {
				put(json, name, toJSON(value));
			}
		}
	}

	/** Converts one JSON value to the type a model's field asks for. */
	private static final class Reader implements IVFieldGetter {
		private final VBaseObjectModel owner;
		private final int property;
		private final Object value;

		Reader(VBaseObjectModel owner, int property, Object value) {
			this.owner = owner;
			this.property = property;
			this.value = value;
		}

		public int getIntValue() {
			// Parses as a double and truncates toward zero: "3.7" gives 3, and so does the number
			// 3.7.
			return value instanceof Number ? ((Number) value).intValue() : (int) Double.parseDouble(value.toString());
		}

		public long getLongValue() {
			// Text must be a whole number here: "3.0" throws NumberFormatException, while
			// getIntValue accepts it.
			return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
		}

		public double getDoubleValue() {
			return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
		}

		public boolean getBooleanValue() {
			if (value instanceof Boolean) {
				return (Boolean) value;
			}
			if (value instanceof Number) {
				// Any non-zero int is true. 0.5 counts as false, because it truncates to 0.
				return ((Number) value).intValue() != 0;
			}
			// Only "true", in any letter case, gives true. Any other text gives false.
			return Boolean.parseBoolean(value.toString());
		}

		public String getStringValue() {
			// A number comes back as its text: 12 gives "12".
			return value.toString();
		}

		public IVModel getModelValue() {
			// The owner picks the nested model's type by the key's hash. An array value asks for
			// an array-item model.
			IVModel model = owner.createModel(false, property, value instanceof JSONArray);
			return fromJSON(value, model);
		}
	}
}
