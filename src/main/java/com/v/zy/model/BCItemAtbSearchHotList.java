/*
 * Ties the generic list model to BCItemAtbSearchHot by supplying its item instances.
 */
package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * 搜索热词库 list
 */
public class BCItemAtbSearchHotList extends AVListModel<BCItemAtbSearchHot> {

	@Override
	protected BCItemAtbSearchHot createItemModel() {
		// Each call returns a new, empty item, so no two items share fields.
		return new BCItemAtbSearchHot();
	}

}
