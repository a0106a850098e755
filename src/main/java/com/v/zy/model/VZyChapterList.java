package com.v.zy.model;

import org.vwork.model.AVListModel;

/**
 * A list of VZyChapter items.
 */
public class VZyChapterList extends AVListModel<VZyChapter> {

	/**
	 * Returns a fresh, empty item on every call, so list elements never share state.
	 */
	@Override
	protected VZyChapter createItemModel() {
		return new VZyChapter();
	}
}
