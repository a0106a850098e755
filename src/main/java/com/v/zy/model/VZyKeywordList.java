package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyKeyword items.
 */
public class VZyKeywordList extends AVListModel<VZyKeyword> {

	@Override
	protected VZyKeyword createItemModel() {
		// Returns a new VZyKeyword on each call, so list items never share state.
		return new VZyKeyword();
	}
}
