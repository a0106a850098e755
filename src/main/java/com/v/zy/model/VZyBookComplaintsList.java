package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyBookComplaints items.
 */
public class VZyBookComplaintsList extends AVListModel<VZyBookComplaints> {

	/**
	 * Called for each item when the list is filled, so every element is a VZyBookComplaints.
	 */
	@Override
	protected VZyBookComplaints createItemModel() {
		return new VZyBookComplaints();
	}
}
