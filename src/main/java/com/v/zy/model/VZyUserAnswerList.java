package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyUserAnswer items.
 */
public class VZyUserAnswerList extends AVListModel<VZyUserAnswer> {

	/**
	 * Builds one empty VZyUserAnswer for each element the list reads in.
	 */
	@Override
	protected VZyUserAnswer createItemModel() {
		return new VZyUserAnswer();
	}
}
