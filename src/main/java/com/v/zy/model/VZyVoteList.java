package com.v.zy.model;

import org.vwork.model.AVListModel;
import org.vwork.model.VObjectModel;

/**
 * The user's votes, kept schemaless: no vote field is read.
 */
public class VZyVoteList extends AVListModel<VObjectModel> {

	@Override
	protected VObjectModel createItemModel() {
		// A fresh untyped item on each call, so entries are never shared.
		return new VObjectModel();
	}
}
