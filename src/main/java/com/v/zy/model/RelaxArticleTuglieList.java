/*
 * Holds RelaxArticleTuglie items; createItemModel supplies a fresh empty one whenever the list
 * needs a new item.
 */
package com.v.zy.model;

import org.vwork.model.AVListModel;

public class RelaxArticleTuglieList extends AVListModel<RelaxArticleTuglie> {
	
	@Override
	protected RelaxArticleTuglie createItemModel() {
		return new RelaxArticleTuglie();
	}
}
