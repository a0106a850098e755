package com.app.mobile.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

/**
 * Page numbers under the user-answer reader; the current page is drawn red. A tap opens the page.
 */
class PageListAdapter extends BaseAdapter {
	final VZyShowUserAnswerActivity activity;

	PageListAdapter(VZyShowUserAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.pageCount;
	}

	@Override
	public Object getItem(int position) {
		return activity.pagePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Recycled views are reused, so every call resets text, colours and listener and nothing
		// carries over from another page.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(com.v.zy.R.layout.answer_page, null);
		}
		Button button = (Button) view.findViewById(com.v.zy.R.id.txt_page);
		button.setText(String.valueOf(position + 1));
		// currentPage is 1-based and position is 0-based, so position 0 is page 1.
		boolean current = activity.currentPage == position + 1;
		button.setBackgroundColor(current ? Color.parseColor("#EE4848") : Color.TRANSPARENT);
		button.setTextColor(current ? Color.WHITE : Color.BLACK);
		// A tap goes to pager item position, the 0-based index of the number shown.
		button.setOnClickListener(v -> activity.pager.setCurrentItem(position));
		return view;
	}
}
