package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyCity items.
 */
public class VZyCityList extends AVListModel<VZyCity> {

	/**
	 * Returns a fresh, empty item on every call, so list elements never share state.
	 */
	@Override
	protected VZyCity createItemModel() {
		return new VZyCity();
	}
}
