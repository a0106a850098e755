package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyArticleSkill items.
 */
public class VZyArticleSkillList extends AVListModel<VZyArticleSkill> {

	/**
	 * Called for each item when the list is filled, so every element is a VZyArticleSkill.
	 */
	@Override
	protected VZyArticleSkill createItemModel() {
		return new VZyArticleSkill();
	}
}
