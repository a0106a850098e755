package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyScoreRecord items.
 */
public class VZyScoreRecordList extends AVListModel<VZyScoreRecord> {

	/**
	 * Gives each list item a new, empty VZyScoreRecord.
	 */
	@Override
	protected VZyScoreRecord createItemModel() {
		return new VZyScoreRecord();
	}
}
