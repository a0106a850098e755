package com.v.zy.mobile.popup;

import android.content.Context;

import java.util.List;

/**
 * Another name of GridPopup; its ItemSelectCallback is GridPopup's.
 */
public class OptionListPopup extends GridPopup {
	/**
	 * Arguments pass straight to GridPopup; this class adds no behaviour.
	 */
	public OptionListPopup(Context context, ItemSelectCallback itemCb, List<String> items, int selectedIndex) {
		super(context, itemCb, items, selectedIndex);
	}
}
