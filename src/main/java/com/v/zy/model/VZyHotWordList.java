package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyHotWord items.
 */
public class VZyHotWordList extends AVListModel<VZyHotWord> {

	@Override
	protected VZyHotWord createItemModel() {
		// Returns a new VZyHotWord on each call, so list items never share state.
		return new VZyHotWord();
	}
}
