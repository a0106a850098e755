package org.vwork.mobile.ui.listener;

import android.view.View;

/**
 * An item-click interface whose implementers name the method onItemViewClick.
 */
public interface ItemViewClickListener extends ItemClickListener {
	void onItemViewClick(int position, View view);

	@Override
	default void onItemClick(int position, View view) {
		onItemViewClick(position, view);
	}
}
