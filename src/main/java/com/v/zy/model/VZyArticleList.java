package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyArticle items.
 */
public class VZyArticleList extends AVListModel<VZyArticle> {

	@Override
	protected VZyArticle createItemModel() {
		// Each item is created as a new, unset VZyArticle.
		return new VZyArticle();
	}
}
