package org.vwork.mobile.ui.listener;

import android.view.View;

/**
 * A list item that wants clicks on its row or its injected views, with the row's position.
 */
public interface ItemClickListener {
	/**
	 * position is the row's position at click time, not at creation.
	 */
	void onItemClick(int position, View view);
}
