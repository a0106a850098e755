package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyShareWork items.
 */
public class VZyShareWorkList extends AVListModel<VZyShareWork> {

	/**
	 * Gives each list item a new, empty VZyShareWork.
	 */
	@Override
	protected VZyShareWork createItemModel() {
		return new VZyShareWork();
	}
}
