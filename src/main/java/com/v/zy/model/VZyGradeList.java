package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyGrade items.
 */
public class VZyGradeList extends AVListModel<VZyGrade> {

	/**
	 * Returns a new VZyGrade on each call, so list items never share state.
	 */
	@Override
	protected VZyGrade createItemModel() {
		return new VZyGrade();
	}
}
