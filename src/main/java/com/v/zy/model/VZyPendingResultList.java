package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyPendingResult items.
 */
public class VZyPendingResultList extends AVListModel<VZyPendingResult> {

	@Override
	protected VZyPendingResult createItemModel() {
		// Returns a new VZyPendingResult on each call, so list items never share state.
		return new VZyPendingResult();
	}
}
