package org.vwork.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of models of one type; each item read from the wire is made by createItemModel.
 */
public abstract class AVListModel<T extends IVModel> implements IVModel, Iterable<T> {
	private final ArrayList<T> mValues = new ArrayList<T>();

	protected abstract T createItemModel();

	/**
	 * Package access, so VModelJSON can build one fresh item per JSON array entry.
	 */
	T newItem() {
		return createItemModel();
	}

	public int getCount() {
		return mValues.size();
	}

	public T get(int index) {
		return mValues.get(index);
	}

	/**
	 * The live list behind this model: changes to it are changes to the model.
	 */
	public List<T> getValues() {
		return mValues;
	}

	@SuppressWarnings("unchecked")
	public void add(IVModel item) {
		// Unchecked cast: an item of another type is stored and fails only when it is read as T.
		mValues.add((T) item);
	}

	public void addAll(AVListModel<? extends T> other) {
		// Copies references, so both lists share the same item models.
		mValues.addAll(other.mValues);
	}

	public T remove(int index) {
		return mValues.remove(index);
	}

	public boolean remove(Object item) {
		return mValues.remove(item);
	}

	@Override
	public Iterator<T> iterator() {
		return mValues.iterator();
	}

	@Override
	@SuppressWarnings("unchecked")
	public <M extends IVModel> M convert(M target) {
		// Replaces the target's items with this list's. A target that is not a list comes back
		// untouched.
		if (target instanceof AVListModel) {
			AVListModel<T> list = (AVListModel<T>) target;
			list.mValues.clear();
			list.mValues.addAll(mValues);
		}
		return target;
	}
}
