package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyArticleSkillCommentReply items.
 */
public class VZyArticleSkillCommentReplyList extends AVListModel<VZyArticleSkillCommentReply> {

	/**
	 * Called for each item when the list is filled, so every element is a
	 * VZyArticleSkillCommentReply.
	 */
	@Override
	protected VZyArticleSkillCommentReply createItemModel() {
		return new VZyArticleSkillCommentReply();
	}
}
