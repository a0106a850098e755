package com.v.zy.mobile.popup;

import android.content.Context;

import java.util.List;

/**
 * Another name of ListPopup; its ListItemCallback is ListPopup's.
 */
public class SortListPopup extends ListPopup {
	/**
	 * Arguments pass straight to ListPopup; this class adds no behaviour.
	 */
	public SortListPopup(Context context, ListItemCallback itemCb, List<String> items, int selectedIndex) {
		super(context, itemCb, items, selectedIndex);
	}
}
