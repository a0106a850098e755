/*
 * Holds RelaxArticleBase items; createItemModel supplies a fresh empty one whenever the list needs
 * a new item.
 */
package com.v.zy.model;

import org.vwork.model.AVListModel;

public class RelaxArticleBaseList extends AVListModel<RelaxArticleBase> {
	
	@Override
	protected RelaxArticleBase createItemModel() {
		return new RelaxArticleBase();
	}
}
