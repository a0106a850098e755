package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyConcern items.
 */
public class VZyConcernList extends AVListModel<VZyConcern> {

	/**
	 * Returns a fresh, empty item on every call, so list elements never share state.
	 */
	@Override
	protected VZyConcern createItemModel() {
		return new VZyConcern();
	}
}
