package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyCatalog items.
 */
public class VZyCatalogList extends AVListModel<VZyCatalog> {

	/**
	 * Returns a fresh, empty item on every call, so list elements never share state.
	 */
	@Override
	protected VZyCatalog createItemModel() {
		return new VZyCatalog();
	}
}
