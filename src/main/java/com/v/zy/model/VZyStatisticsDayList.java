package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyStatisticsDay items.
 */
public class VZyStatisticsDayList extends AVListModel<VZyStatisticsDay> {

	/**
	 * Builds one empty VZyStatisticsDay for each element the list reads in.
	 */
	@Override
	protected VZyStatisticsDay createItemModel() {
		return new VZyStatisticsDay();
	}
}
