package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyProvince items.
 */
public class VZyProvinceList extends AVListModel<VZyProvince> {

	@Override
	protected VZyProvince createItemModel() {
		// Returns a new VZyProvince on each call, so list items never share state.
		return new VZyProvince();
	}
}
