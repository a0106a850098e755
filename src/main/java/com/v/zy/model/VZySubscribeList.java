package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZySubscribe items.
 */
public class VZySubscribeList extends AVListModel<VZySubscribe> {

	/**
	 * Builds one empty VZySubscribe for each element the list reads in.
	 */
	@Override
	protected VZySubscribe createItemModel() {
		return new VZySubscribe();
	}
}
