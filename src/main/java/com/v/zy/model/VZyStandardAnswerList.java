package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyStandardAnswer items.
 */
public class VZyStandardAnswerList extends AVListModel<VZyStandardAnswer> {

	/**
	 * Gives each list item a new, empty VZyStandardAnswer.
	 */
	@Override
	protected VZyStandardAnswer createItemModel() {
		return new VZyStandardAnswer();
	}
}
