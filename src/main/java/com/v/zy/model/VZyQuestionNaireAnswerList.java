package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyQuestionNaireAnswer items.
 */
public class VZyQuestionNaireAnswerList extends AVListModel<VZyQuestionNaireAnswer> {

	/**
	 * Gives each list item a new, empty VZyQuestionNaireAnswer.
	 */
	@Override
	protected VZyQuestionNaireAnswer createItemModel() {
		return new VZyQuestionNaireAnswer();
	}
}
