package org.vwork.mobile.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.vwork.mobile.ui.listener.IVListItemSource;

/**
 * Adapter of an injected AdapterView: asks the owner for the count, types and items, creates an
 * item for each new row and binds the row again whenever it shows another position.
 */
final class VListAdapter extends BaseAdapter {
	private final IVListItemSource source;
	private final View adapterView;

	VListAdapter(IVListItemSource source, View adapterView) {
		this.source = source;
		this.adapterView = adapterView;
	}

	@Override
	public int getCount() {
		return source.getItemCount(adapterView);
	}

	@Override
	public Object getItem(int position) {
		// Rows come from list items, not data objects, so there is no item to return.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return source.getItemViewType(adapterView, position);
	}

	@Override
	public int getViewTypeCount() {
		// Every type from getItemViewType must lie between 0 and this count minus 1.
		return source.getViewTypeCount(adapterView);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps the item made for its view type and is only shown again.
		if (convertView == null) {
			// The source must return an item; the default chain's null fails here.
			convertView = source.createItem(adapterView, position, getItemViewType(position)).create(this, parent);
		}
		((ListItem) convertView.getTag()).show(position);
		return convertView;
	}
}
