package org.vwork.mobile.ui.listener;

import android.view.View;

/**
 * An item-click interface whose implementers name the method onListItemClick.
 */
public interface ListItemClickListener extends ItemClickListener {
	void onListItemClick(int position, View view);

	@Override
	default void onItemClick(int position, View view) {
		onListItemClick(position, view);
	}
}
