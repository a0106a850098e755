package org.vwork.mobile.ui.a;

import android.view.View;

import org.vwork.mobile.ui.listener.ItemClickListener;

/**
 * An item-click interface whose implementers name the method a.
 */
public interface e extends ItemClickListener {
	void a(int position, View view);

	@Override
	default void onItemClick(int position, View view) {
		a(position, view);
	}
}
