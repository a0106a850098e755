package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyTestPaper items.
 */
public class VZyTestPaperList extends AVListModel<VZyTestPaper> {

	/**
	 * Builds one empty VZyTestPaper for each element the list reads in.
	 */
	@Override
	protected VZyTestPaper createItemModel() {
		return new VZyTestPaper();
	}
}
