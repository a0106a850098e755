package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of BCItemImage items.
 */
public class BCItemImageList extends AVListModel<BCItemImage> {

	@Override
	protected BCItemImage createItemModel() {
		// Each element of the list is made as a new BCItemImage.
		return new BCItemImage();
	}
}
