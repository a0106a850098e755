package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyBookComplaintsPraise items.
 */
public class VZyBookComplaintsPraiseList extends AVListModel<VZyBookComplaintsPraise> {

	/**
	 * Returns a fresh, empty item on every call, so list elements never share state.
	 */
	@Override
	protected VZyBookComplaintsPraise createItemModel() {
		return new VZyBookComplaintsPraise();
	}
}
