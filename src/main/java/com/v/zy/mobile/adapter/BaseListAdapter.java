package com.v.zy.mobile.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: rows are the items of a list the screen hands over and keeps
 * changing itself, calling notifyDataSetChanged. items and dataList are the same list.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected Context context;
	protected List<T> items = new ArrayList<T>();
	/**
	 * Must stay the same list as items; setData always reassigns both together.
	 */
	protected List<T> dataList = items;
	protected ListView listView;

	public BaseListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the caller's list itself and does not notify; the caller calls notifyDataSetChanged.
	 * data must not be null, because getCount reads its size.
	 */
	public void setData(List<T> data) {
		items = data;
		dataList = data;
	}

	public void setItems(List<T> data) {
		setData(data);
	}

	public void setList(List<T> data) {
		setData(data);
	}

	public void setReplies(List<T> data) {
		setData(data);
	}

	public List<T> getItems() {
		return items;
	}

	/**
	 * The list showing the rows, for adapters that update single rows in place.
	 */
	public void bindListView(ListView listView) {
		this.listView = listView;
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
		// Ids are positions, so they change whenever the list changes.
		return position;
	}
}
