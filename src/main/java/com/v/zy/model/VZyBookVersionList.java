package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyBookVersion items.
 */
public class VZyBookVersionList extends AVListModel<VZyBookVersion> {

	/**
	 * Returns a fresh, empty item on every call, so list elements never share state.
	 */
	@Override
	protected VZyBookVersion createItemModel() {
		return new VZyBookVersion();
	}
}
