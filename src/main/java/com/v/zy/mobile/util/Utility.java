package com.v.zy.mobile.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Sizes a list inside a scrolling page to the height of all its rows.
 */
public class Utility {
	public static void fitHeightToContent(ListView list) {
		ListAdapter adapter = list.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, list);
			// Spec 0 is UNSPECIFIED with size 0, so each row takes the size of its content.
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// Dividers sit only between rows: 3 rows of 50 px with divider 2 give 154.
		params.height = height + list.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		list.setLayoutParams(params);
	}

	public static void setListViewHeightBasedOnChildren(ListView list) {
		fitHeightToContent(list);
	}
}
