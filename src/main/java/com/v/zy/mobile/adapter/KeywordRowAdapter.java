/*
 * Uses the same width-based row packing as HotWordRowAdapter, but for keyword entries: buildRows
 * fills the rows, and getView binds each row to a SearchKeywordAdapter and a
 * KeywordRowClickListener. Depending on isDirectSearch, a tap either runs searchBook here, whose
 * result SearchBookCallback handles, or opens a series search from the listener. The context must
 * be a VZySearchListActivity.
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
import com.app.mobile.activity.VZySearchListActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.mobile.util.TextViewUtils;
import com.v.zy.mobile.view.HorizontalListView;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyKeyword;
import com.v.zy.model.VZyKeywordList;

import java.util.ArrayList;

public class KeywordRowAdapter extends BaseAdapter {

	private VZyKeywordList keywordList;
	private Context context;
	/**
	 * Read by KeywordRowClickListener to choose between searchBook and the series search screen.
	 */
	boolean isDirectSearch;
	private ArrayList<ArrayList<VZyKeyword>> rows = new ArrayList<ArrayList<VZyKeyword>>();
	private TextView measureView;
	private int itemWidth, maxWidth;

	VZySearchListActivity activity;

	public KeywordRowAdapter(VZyKeywordList keywordList, Context context,
			int maxWidth, int itemWidth, boolean isDirect) {

		this.keywordList = keywordList;
		this.context = context;
		this.itemWidth = itemWidth;
		this.maxWidth = maxWidth;
		this.isDirectSearch = isDirect;
		View v = View.inflate(context, R.layout.gv_item, null);
		measureView = (TextView) v.findViewById(R.id.txt_gv_item);
		// The cast throws if the context is not a VZySearchListActivity. The activity is also
		// passed as the host to SearchBookCallback.
		activity = (VZySearchListActivity) context;
		buildRows();
	}

	public void setKeywordList(VZyKeywordList keywordList) {
		this.keywordList = keywordList;
		// Cleared before rebuilding because buildRows only appends.
		rows.clear();
		buildRows();
		notifyDataSetChanged();
	}

	// Packs the keywords into rows whose measured width stays within maxWidth
	private void buildRows() {
		ArrayList<VZyKeyword> items = new ArrayList<VZyKeyword>();
		int length = 0;
		for (VZyKeyword item : keywordList) {
			String str = item.getKeyword();
			int csiLength = (int) TextViewUtils.measureTextWidth(measureView, str);
			int strL = csiLength + itemWidth;
			length += strL;

			LogUtils.e("str:= " + str + "----csiLength:=" + csiLength
					+ "-----SIZE_WIDTH:=" + itemWidth + "-----------strL:="
					+ strL + "----------------length:=" + length);
			// A word that would push the row past maxWidth closes the current row and opens the
			// next one with just that word, so length restarts at that word's own width.
			if (length > maxWidth) {
				rows.add(items);
				items = new ArrayList<VZyKeyword>();
				items.add(item);
				length = strL;
			} else {
				items.add(item);
			}
		}
		// Keeps the trailing row. An empty keyword list yields no rows, and getCount then returns
		// 0.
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
		ArrayList<VZyKeyword> rowKeywords = rows.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.search_listview_listview_item, null);
			hlv = (HorizontalListView) convertView
					.findViewById(R.id.horzontal_view);
			hlv.setAdapter(new SearchKeywordAdapter(rowKeywords, context));
		} else {
			hlv = (HorizontalListView) convertView.findViewById(R.id.horzontal_view);
			// A recycled row view keeps its existing SearchKeywordAdapter and gets the new list,
			// instead of a new adapter being built.
			SearchKeywordAdapter adapter = (SearchKeywordAdapter) hlv.getAdapter();
			adapter.setKeywords(rowKeywords);
			adapter.notifyDataSetChanged();
		}
		// Rebound every time so that clicks resolve against this row's keywords.
		hlv.setOnItemClickListener(new KeywordRowClickListener(this, rowKeywords));
		return convertView;
	}
	/**
	 * Requests the first page (page 0) of 20 books whose name is the keyword. The user id is sent
	 * as -1 when nobody is logged in, and SearchBookCallback opens the results on success.
	 */
	void searchBook(String item) {
		VZyBook book = new VZyBook();
		book.setName(item);
		book.setPage(0);
		book.setNumPerPage(20);
		AppSession.getRequestManager().bindBookDevice(
				"h",
				book,
				AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1,
				ClientInfo.getInstance().getClientId(), new SearchBookCallback(this, activity,
						book, item));
	}
}
