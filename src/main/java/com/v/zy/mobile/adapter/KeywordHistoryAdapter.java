package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v.zy.model.VZyKeyword;
import com.v.zy.model.VZyKeywordList;

/**
 * The shop search's keyword history, newest first.
 */
public class KeywordHistoryAdapter extends BaseListAdapter<VZyKeyword> {
	public KeywordHistoryAdapter(Context context) {
		super(context);
	}

	/**
	 * Shows another history list at once.
	 */
	public void setKeywordList(VZyKeywordList keywords) {
		// Takes the keyword list's values as the adapter's own list.
		setItems(keywords.getValues());
		// Unlike setData, which leaves notifying to the caller, this redraws at once.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView keywordView = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
		VZyKeyword keyword = items.get(position);
		// A missing keyword shows as empty, so a recycled row keeps no old text.
		keywordView.setText(keyword.hasKeyword() ? keyword.getKeyword() : "");
		return keywordView;
	}
}
