package org.vwork.mobile.ui.listener;

import android.view.View;

/**
 * An item-click interface whose implementers name the method onViewClick.
 */
public interface OnVViewClickListener extends ItemClickListener {
	void onViewClick(int position, View view);

	@Override
	default void onItemClick(int position, View view) {
		onViewClick(position, view);
	}
}
