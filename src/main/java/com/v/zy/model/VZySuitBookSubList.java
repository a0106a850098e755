package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZySuitBookSub items.
 */
public class VZySuitBookSubList extends AVListModel<VZySuitBookSub> {

	/**
	 * Builds one empty VZySuitBookSub for each element the list reads in.
	 */
	@Override
	protected VZySuitBookSub createItemModel() {
		return new VZySuitBookSub();
	}
}
