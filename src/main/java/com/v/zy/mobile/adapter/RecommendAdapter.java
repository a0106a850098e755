package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v.zy.model.BCItemRecommend;

/**
 * The shop's recommendations (specials and single items) by name.
 */
public class RecommendAdapter extends BaseListAdapter<BCItemRecommend> {
	public RecommendAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView nameView = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
		BCItemRecommend recommend = items.get(position);
		// Rows show only the special name. A missing name shows as empty, so recycled rows carry
		// no old text.
		nameView.setText(recommend.hasSpecialName() ? recommend.getSpecialName() : "");
		return nameView;
	}
}
