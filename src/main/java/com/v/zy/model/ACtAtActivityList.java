/*
 * List model whose framework-created items are new, empty ACtAtActivity records.
 */
package com.v.zy.model;

import org.vwork.model.AVListModel;

public class ACtAtActivityList extends AVListModel<ACtAtActivity> {

	@Override
	protected ACtAtActivity createItemModel() {
		return new ACtAtActivity();
	}

}
