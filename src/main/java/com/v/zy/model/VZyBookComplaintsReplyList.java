package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyBookComplaintsReply items.
 */
public class VZyBookComplaintsReplyList extends AVListModel<VZyBookComplaintsReply> {

	/**
	 * Returns a fresh, empty item on every call, so list elements never share state.
	 */
	@Override
	protected VZyBookComplaintsReply createItemModel() {
		return new VZyBookComplaintsReply();
	}
}
