package org.vwork.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A schemaless list model: the items of a JSON array.
 */
public class VArrayModel implements IVModel {
	private final ArrayList<Object> mValues = new ArrayList<Object>();

	public void add(Object value) {
		mValues.add(value);
	}

	public int getCount() {
		return mValues.size();
	}

	public VObjectModel getObjectModel(int index) {
		// Items are stored as read. Only an item that was a JSON object casts here; anything else
		// throws ClassCastException.
		return (VObjectModel) mValues.get(index);
	}

	List<Object> values() {
		return mValues;
	}

	@Override
	public <T extends IVModel> T convert(T target) {
		// Appends to the target's items rather than replacing them.
		if (target instanceof VArrayModel) {
			((VArrayModel) target).mValues.addAll(mValues);
		}
		return target;
	}
}
