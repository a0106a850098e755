/*
 * Binds category items into grid cells and appends a trailing "more" cell, plus a blank filler
 * cell when the item count is even, so the cell count is always even. getCount sizes the grid from
 * the inherited items list, and getView applies the same parity rule to decide whether a position
 * shows a category, the "more" image or nothing. Cells are recycled through a holder kept in the
 * view tag.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.model.BCItemCategory;

public class CategoryGridAdapter extends BaseListAdapter<BCItemCategory> {

	public CategoryGridAdapter(Context context) {
		super(context);
	}

	/**
	 * Caches the cell's child views so that recycled cells skip findViewById.
	 */
	static class CategoryViewHolder {

		ImageView icon;
		TextView name;
		RelativeLayout background;
		ImageView more;
		LinearLayout cataItem;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		if (convertView == null) {
			holder = new CategoryViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.second_menu_item, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.matter_icon);
			holder.name = (TextView) convertView
					.findViewById(R.id.matter_name_tv);

			holder.background = (RelativeLayout) convertView
					.findViewById(R.id.second_menu_bg);
			holder.more = (ImageView) convertView.findViewById(R.id.more);
			holder.cataItem = (LinearLayout) convertView
					.findViewById(R.id.cata_item);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		// showSize always ends up equal to items.size(). With 4 items getCount is 6, and 6-2=4;
		// with 3 items getCount is 4, and 4-1=3.
		int showSize = 0;
		if (items.size() % 2 == 0) {
			showSize = getCount() - 2;
		} else {
			showSize = getCount() - 1;
		}
		if (position < showSize) {
			// Both visibilities are set in each branch because a recycled cell may have been a
			// "more" or filler cell before.
			holder.cataItem.setVisibility(View.VISIBLE);
			holder.more.setVisibility(View.GONE);

			BCItemCategory item = items.get(position);
			if (item != null) {
				holder.name
						.setText(item.hasName() ? item.getName()
								: "");
				// The first category uses a bundled icon. The others load from imageBaseUrl plus
				// the item's icon path, or an empty url when the item has no icon.
				if (position == 0) {
					holder.icon.setImageResource(R.drawable.icon_tag_01);
				} else {
					MyBitmapUtils.display(context,
							holder.icon,
							item.hasIcon() ? AppSession.imageBaseUrl
									+ item.getIcon() : "",
							R.drawable.icon_tag_moren,
							R.drawable.icon_tag_moren);
				}

			}

		} else {
			holder.cataItem.setVisibility(View.GONE);
			// With 4 items, position 4 shows the "more" image and position 5, the last, stays
			// blank; with 3 items, position 3 shows it.
			if (items.size() % 2 == 0) {
				if (position == getCount() - 1) {
					holder.more.setVisibility(View.GONE);
				} else {
					holder.more.setVisibility(View.VISIBLE);
				}
			} else {
				holder.more.setVisibility(View.VISIBLE);
			}

		}
		return convertView;
	}

	// Pads the grid with trailing cells so the "more" entry fills out the last row
	@Override
	public int getCount() {
		// An empty list gives 0 cells, so no "more" cell appears either.
		int count = 0;
		if (items.size() > 0) {
			count = (items.size() % 2 == 0) ? items.size() + 2 : items.size() + 1;
		}
		return count;
	}

}
