/*
 * Adapts one row's keywords into single text cells for a horizontal list, and keeps each cell's
 * TextView in its tag for reuse.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.model.VZyKeyword;

import java.util.ArrayList;

public class SearchKeywordAdapter extends BaseAdapter {

	private ArrayList<VZyKeyword> keywords;
	private Context context;

	public SearchKeywordAdapter(ArrayList<VZyKeyword> keywords, Context context) {
		this.keywords = keywords;
		this.context = context;
	}

	/**
	 * Does not notify; KeywordRowAdapter calls notifyDataSetChanged right after swapping the list.
	 */
	public void setKeywords(ArrayList<VZyKeyword> keywords) {
		this.keywords = keywords;
	}

	@Override
	public int getCount() {
		return keywords.size();
	}

	@Override
	public Object getItem(int position) {
		// No item or distinct id is exposed, so KeywordRowClickListener reads keywords from its
		// own reference to the same list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gv_item, null);
			tv = (TextView) convertView.findViewById(R.id.txt_gv_item);
			convertView.setTag(tv);
		} else {
			tv = (TextView) convertView.getTag();
		}

		tv.setText(keywords.get(position).getKeyword());
		return convertView;
	}
}
