package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of BCItemAtb items.
 */
public class BCItemAtbList extends AVListModel<BCItemAtb> {

	@Override
	protected BCItemAtb createItemModel() {
		// Each element of the list is made as a new BCItemAtb.
		return new BCItemAtb();
	}
}
