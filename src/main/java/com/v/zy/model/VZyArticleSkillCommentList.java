package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyArticleSkillComment items.
 */
public class VZyArticleSkillCommentList extends AVListModel<VZyArticleSkillComment> {

	/**
	 * Called for each item when the list is filled, so every element is a VZyArticleSkillComment.
	 */
	@Override
	protected VZyArticleSkillComment createItemModel() {
		return new VZyArticleSkillComment();
	}
}
