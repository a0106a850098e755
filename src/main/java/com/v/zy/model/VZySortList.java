package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZySort items.
 */
public class VZySortList extends AVListModel<VZySort> {

	/**
	 * Gives each list item a new, empty VZySort.
	 */
	@Override
	protected VZySort createItemModel() {
		return new VZySort();
	}
}
