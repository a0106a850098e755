package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyBook items.
 */
public class VZyBookList extends AVListModel<VZyBook> {

	/**
	 * Returns a fresh, empty item on every call, so list elements never share state.
	 */
	@Override
	protected VZyBook createItemModel() {
		return new VZyBook();
	}
}
