/*
 * Lays out hot-search words as a vertical list of rows, each row being a horizontal list of words.
 * buildRows measures every word with an off-screen TextView and packs the words greedily into rows
 * no wider than maxWidth. getView then hands each row's list to a nested HotWordAdapter and to a
 * HotWordClickListener that reaches back to this adapter's activity. The context passed in must be
 * a VZyTitleSearchActivity.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.util.TextViewUtils;
import com.v.zy.mobile.view.HorizontalListView;
import com.v.zy.model.BCItemAtbSearchHot;
import com.v.zy.model.BCItemAtbSearchHotList;
import com.v.zy.other.VZyTitleSearchActivity;

import java.util.ArrayList;

public class HotWordRowAdapter extends BaseAdapter {

	private BCItemAtbSearchHotList hotWordList;
	private Context context;
	private ArrayList<ArrayList<BCItemAtbSearchHot>> rows = new ArrayList<ArrayList<BCItemAtbSearchHot>>();
	/**
	 * Inflated once from the same cell layout as HotWordAdapter, so measured widths match the text
	 * style the cells draw with.
	 */
	private TextView measureView;
	/**
	 * itemWidth is the extra width added to each word's measured text width; maxWidth is the limit
	 * for one row.
	 */
	private int itemWidth, maxWidth;

	VZyTitleSearchActivity activity;

	public HotWordRowAdapter(BCItemAtbSearchHotList hotWordList,
			Context context, int maxWidth, int itemWidth) {
		this.hotWordList = hotWordList;
		this.context = context;
		this.itemWidth = itemWidth;
		this.maxWidth = maxWidth;
		View v = View.inflate(context, R.layout.gv_item, null);
		measureView = (TextView) v.findViewById(R.id.txt_gv_item);
		activity = (VZyTitleSearchActivity) context;
		// Runs last because it needs measureView and hotWordList already set.
		buildRows();
	}

	public void setHotWordList(BCItemAtbSearchHotList hotWordList) {
		this.hotWordList = hotWordList;
		// Rows are cleared first because buildRows appends to the existing list.
		rows.clear();
		buildRows();
		notifyDataSetChanged();
	}

	// Packs the hot words into rows whose measured width stays within maxWidth
	private void buildRows() {
		ArrayList<BCItemAtbSearchHot> items = new ArrayList<BCItemAtbSearchHot>();
		int length = 0;
		for (BCItemAtbSearchHot item : hotWordList) {
			String str = item.getHotWord();
			int csiLength = (int) TextViewUtils.measureTextWidth(measureView, str);
			// Example: with maxWidth 300, itemWidth 20 and texts 100, 120 and 90 wide, the widths
			// are 120, 140 and 110. The running length goes 120, then 260, then 370, which exceeds
			// 300, so the row [first, second] closes and the third word starts a new row at length
			// 110.
			int strL = csiLength + itemWidth;
			length += strL;

			LogUtils.e("str:= " + str + "----csiLength:=" + csiLength
					+ "-----SIZE_WIDTH:=" + itemWidth + "-----------strL:="
					+ strL + "----------------length:=" + length);
			if (length > maxWidth) {
				rows.add(items);
				items = new ArrayList<BCItemAtbSearchHot>();
				items.add(item);
				length = strL;
			} else {
				items.add(item);
			}
		}
		// Adds the last, partly filled row; an empty word list leaves rows empty.
		if (items.size() != 0)
			rows.add(items);
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HorizontalListView hlv = null;
		ArrayList<BCItemAtbSearchHot> rowHotWords = rows.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.search_listview_listview_item, null);
			hlv = (HorizontalListView) convertView
					.findViewById(R.id.horzontal_view);
			hlv.setAdapter(new HotWordAdapter(rowHotWords, context));
		} else {
			hlv = (HorizontalListView) convertView
					.findViewById(R.id.horzontal_view);
			HotWordAdapter adapter = (HotWordAdapter) hlv.getAdapter();
			adapter.setHotWords(rowHotWords);
			adapter.notifyDataSetChanged();
		}
		// A new listener is set on every bind so that a recycled row clicks through to the words
		// it now shows.
		hlv.setOnItemClickListener(new HotWordClickListener(this, rowHotWords));
		return convertView;
	}

}
