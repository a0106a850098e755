package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyVolumes items.
 */
public class VZyVolumesList extends AVListModel<VZyVolumes> {

	/**
	 * A fresh, empty item on each call, so no two entries share one.
	 */
	@Override
	protected VZyVolumes createItemModel() {
		return new VZyVolumes();
	}
}
