/*
 * List model whose items are created as empty VZyActivites records.
 */
package com.v.zy.model;

import org.vwork.model.AVListModel;

public class VZyActivitesList extends AVListModel<VZyActivites>{
	@Override
	protected VZyActivites createItemModel() {
		return new VZyActivites();
	}
}
