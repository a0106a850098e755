package com.app.mobile.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.v.zy.R;

import java.util.ArrayList;

/**
 * The publication years of the add-book screen; the chosen one is drawn red.
 */
class PublisherAdapter extends ArrayAdapter<String> {
	final VZyAddBookScreenNewActivity activity;

	PublisherAdapter(VZyAddBookScreenNewActivity activity, Context context, int layout, ArrayList<String> versions) {
		super(context, layout, R.id.txt_gv_item, versions);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView label = (TextView) view.findViewById(R.id.txt_gv_item);
		// The chosen row is found by position, so it stays right when row views are recycled.
		boolean chosen = position == activity.selectedVersionIndex;
		// A clickable or focusable label would take the tap before the grid's item click listener.
		label.setClickable(false);
		label.setFocusable(false);
		// Both branches set the background and the color, because a recycled view may still carry
		// the other state.
		label.setBackgroundResource(chosen ? R.drawable.k_red_bg : R.drawable.k_back_bg);
		label.setTextColor(activity.getResources().getColor(chosen ? R.color.text_red_color : R.color.text_color_6));
		return view;
	}
}
