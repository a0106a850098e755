package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyNewSchool items.
 */
public class VZyNewSchoolList extends AVListModel<VZyNewSchool> {

	@Override
	protected VZyNewSchool createItemModel() {
		// Returns a new VZyNewSchool on each call, so list items never share state.
		return new VZyNewSchool();
	}
}
