package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of BCItemRecommend items.
 */
public class BCItemRecommendList extends AVListModel<BCItemRecommend> {

	@Override
	protected BCItemRecommend createItemModel() {
		// Each element of the list is made as a new BCItemRecommend.
		return new BCItemRecommend();
	}
}
