package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of BCItemCategory items.
 */
public class BCItemCategoryList extends AVListModel<BCItemCategory> {

	@Override
	protected BCItemCategory createItemModel() {
		// Each element of the list is made as a new BCItemCategory.
		return new BCItemCategory();
	}
}
