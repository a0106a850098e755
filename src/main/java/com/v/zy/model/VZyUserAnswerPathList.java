package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyUserAnswerPath items.
 */
public class VZyUserAnswerPathList extends AVListModel<VZyUserAnswerPath> {

	/**
	 * Builds one empty VZyUserAnswerPath for each element the list reads in.
	 */
	@Override
	protected VZyUserAnswerPath createItemModel() {
		return new VZyUserAnswerPath();
	}
}
