package org.vwork.mobile.ui.listener;

import android.view.View;

import org.vwork.mobile.ui.ListItem;

/**
 * Owner of an injected AdapterView that supplies its rows. The 3rd int of the create methods is
 * the view type. Each chain runs from the first name to the one an implementer overrides.
 */
public interface IVListItemSource {
	/**
	 * Override exactly one link of each chain; links before it pass calls down, links after it are
	 * never reached.
	 */
	default ListItem createItem(View adapterView, int position, int viewType) {
		return createViewHolder(adapterView, position, viewType);
	}

	default ListItem createViewHolder(View adapterView, int position, int viewType) {
		return createItemView(adapterView, position, viewType);
	}

	default ListItem createItemView(View adapterView, int position, int viewType) {
		return createListItem(adapterView, position, viewType);
	}

	default ListItem createListItem(View adapterView, int position, int viewType) {
		return createItemHolder(adapterView, position, viewType);
	}

	default ListItem createItemHolder(View adapterView, int position, int viewType) {
		return onCreateItemHolder(adapterView, position, viewType);
	}

	default ListItem onCreateItemHolder(View adapterView, int position, int viewType) {
		return a(adapterView, position, viewType);
	}

	/**
	 * The default null makes row creation fail, so every list source must override a create link.
	 */
	default ListItem a(View adapterView, int position, int viewType) {
		return null;
	}

	default int getItemCount(View adapterView) {
		return getListItemCount(adapterView);
	}

	default int getListItemCount(View adapterView) {
		return getCount(adapterView);
	}

	default int getCount(View adapterView) {
		return a(adapterView);
	}

	/**
	 * Default count 0 leaves the list empty.
	 */
	default int a(View adapterView) {
		return 0;
	}

	default int getItemViewType(View adapterView, int position) {
		return getItemType(adapterView, position);
	}

	default int getItemType(View adapterView, int position) {
		return getItemViewType2(adapterView, position);
	}

	/**
	 * By default every row has type 0.
	 */
	default int getItemViewType2(View adapterView, int position) {
		return 0;
	}

	default int getViewTypeCount(View adapterView) {
		return getItemTypeCount(adapterView);
	}

	/**
	 * A source that returns more than one view type must raise this count as well.
	 */
	default int getItemTypeCount(View adapterView) {
		return 1;
	}
}
