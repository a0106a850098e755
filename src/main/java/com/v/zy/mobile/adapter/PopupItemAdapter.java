/*
 * Lists plain strings for a popup and marks one entry as selected, with a visible image and red
 * text. Every other entry gets a hidden image and the regular text color.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.zy.R;

import java.util.List;

public class PopupItemAdapter extends BaseAdapter {

	private Context context;

	private List<String> items;

	/**
	 * One-based and fixed at construction. A value of 0, or any value past the list, marks no row;
	 * for example, 2 marks position 1.
	 */
	private int selectedPosition;

	public PopupItemAdapter(Context context, List<String> items,
			int selectedPosition) {
		this.context = context;

		this.items = items;
		this.selectedPosition = selectedPosition;

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// There is no holder here, so both child views are looked up on every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.search_shop_popupdialog_item_layout, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.text);
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
		tv.setText(items.get(position));
		// selectedPosition is one-based
		if (position == selectedPosition - 1) {
			// Both branches set visibility and color because a recycled row may still carry the
			// previous row's selected look.
			iv.setVisibility(View.VISIBLE);
			tv.setTextColor(context.getResources().getColor(
					R.color.text_red_color));
		} else {
			iv.setVisibility(View.GONE);
			tv.setTextColor(context.getResources()
					.getColor(R.color.text_color_6));
		}
		return convertView;
	}
}
