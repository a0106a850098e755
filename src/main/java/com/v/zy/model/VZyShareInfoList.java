package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyShareInfo items.
 */
public class VZyShareInfoList extends AVListModel<VZyShareInfo> {

	/**
	 * Gives each list item a new, empty VZyShareInfo.
	 */
	@Override
	protected VZyShareInfo createItemModel() {
		return new VZyShareInfo();
	}
}
