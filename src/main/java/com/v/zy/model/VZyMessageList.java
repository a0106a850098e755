package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyMessage items.
 */
public class VZyMessageList extends AVListModel<VZyMessage> {

	@Override
	protected VZyMessage createItemModel() {
		// Returns a new VZyMessage on each call, so list items never share state.
		return new VZyMessage();
	}
}
