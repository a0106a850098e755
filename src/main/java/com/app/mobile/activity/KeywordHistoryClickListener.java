package com.app.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Searches the shop again for the tapped history keyword.
 */
class KeywordHistoryClickListener implements AdapterView.OnItemClickListener {
	final VZyShopSearchKeywordActivity activity;

	KeywordHistoryClickListener(VZyShopSearchKeywordActivity owner) {
		this.activity = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes keywordList directly, so the rows must follow that list's order.
		VZyShopSearchKeywordActivity.access$4100(this.activity, this.activity.keywordList.get(position).getKeyword());
	}
}
