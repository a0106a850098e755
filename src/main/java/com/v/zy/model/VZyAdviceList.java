package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyAdvice items.
 */
public class VZyAdviceList extends AVListModel<VZyAdvice> {

	@Override
	protected VZyAdvice createItemModel() {
		// Each item gets a new, empty model to fill.
		return new VZyAdvice();
	}
}
