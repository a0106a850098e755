package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyApplyBook items.
 */
public class VZyApplyBookList extends AVListModel<VZyApplyBook> {

	@Override
	protected VZyApplyBook createItemModel() {
		return new VZyApplyBook();
	}
}
