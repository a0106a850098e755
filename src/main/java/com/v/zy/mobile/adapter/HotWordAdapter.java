/*
 * Adapts one row's list of hot-search words into single text cells, and recycles each cell by
 * keeping its TextView in the view tag.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.model.BCItemAtbSearchHot;

import java.util.ArrayList;

public class HotWordAdapter extends BaseAdapter {

	private ArrayList<BCItemAtbSearchHot> hotWords;
	private Context context;

	public HotWordAdapter(ArrayList<BCItemAtbSearchHot> hotWords,
			Context context) {
		this.hotWords = hotWords;
		this.context = context;
	}

	/**
	 * Only swaps the list; the caller must then call notifyDataSetChanged, as HotWordRowAdapter
	 * does when it reuses a row.
	 */
	public void setHotWords(ArrayList<BCItemAtbSearchHot> hotWords) {
		this.hotWords = hotWords;
	}

	@Override
	public int getCount() {
		return hotWords.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId a fixed 0, so click listeners must read the word by
		// position from their own reference to the list.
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

		tv.setText(hotWords.get(position).getHotWord());
		return convertView;
	}
}
