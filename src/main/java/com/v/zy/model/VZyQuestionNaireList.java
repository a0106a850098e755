package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyQuestionNaire items.
 */
public class VZyQuestionNaireList extends AVListModel<VZyQuestionNaire> {

	/**
	 * Gives each list item a new, empty VZyQuestionNaire.
	 */
	@Override
	protected VZyQuestionNaire createItemModel() {
		return new VZyQuestionNaire();
	}
}
