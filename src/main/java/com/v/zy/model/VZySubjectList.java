package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZySubject items.
 */
public class VZySubjectList extends AVListModel<VZySubject> {

	/**
	 * Builds one empty VZySubject for each element the list reads in.
	 */
	@Override
	protected VZySubject createItemModel() {
		return new VZySubject();
	}
}
