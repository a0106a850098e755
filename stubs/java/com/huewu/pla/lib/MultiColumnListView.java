// Stands in for MultiColumnListView of the PLA multi-column list (com.huewu.pla.lib).
package com.huewu.pla.lib;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.huewu.pla.lib.internal.PLA_AdapterView;

/** Header views above the adapter's items laid out in two columns; asks for more when scrolled to the end. */
public class MultiColumnListView extends PLA_AdapterView<ListAdapter> {
	private final LinearLayout headers;
	private final LinearLayout[] columns = new LinearLayout[2];
	private ListAdapter adapter;
	private c onLoadMoreListener;
	private boolean loadingMore;

	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		headers = new LinearLayout(context);
		headers.setOrientation(LinearLayout.VERTICAL);
		body.addView(headers);
		LinearLayout row = new LinearLayout(context);
		row.setBaselineAligned(false);
		for (int i = 0; i < columns.length; i++) {
			columns[i] = new LinearLayout(context);
			columns[i].setOrientation(LinearLayout.VERTICAL);
			row.addView(columns[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		body.addView(row);
		addView(body);
	}

	/** Adds a full-width view above the columns. */
	public void c(View header) {
		headers.addView(header);
	}

	public void setAdapter(ListAdapter adapter) {
		this.adapter = adapter;
		adapter.registerDataSetObserver(new ItemsObserver(this));
		fillColumns();
	}

	public void setOnLoadMoreListener(c listener) {
		onLoadMoreListener = listener;
	}

	/** Ends the current load-more round, so reaching the end asks again. */
	public void a() {
		loadingMore = false;
	}

	final void fillColumns() {
		for (LinearLayout column : columns) {
			column.removeAllViews();
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			LinearLayout column = columns[i % columns.length];
			// Each item view is made anew with a null convertView on every fill, and none is
			// recycled, unlike the library's list.
			View item = adapter.getView(i, null, column);
			item.setOnClickListener(new ItemClick(this, i));
			column.addView(item);
		}
	}

	final void itemClicked(View item, int index) {
		performItemClick(item, index + headers.getChildCount(), adapter.getItemId(index));
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (!loadingMore && onLoadMoreListener != null && t + getHeight() >= getChildAt(0).getHeight()) {
			loadingMore = true;
			onLoadMoreListener.a();
		}
	}

	/** Told when more items should be loaded. */
	public interface c {
		void a();
	}

	/** Lays the items out again when the adapter's data change. */
	static class ItemsObserver extends DataSetObserver {
		final MultiColumnListView list;

		ItemsObserver(MultiColumnListView list) {
			this.list = list;
		}

		@Override
		public void onChanged() {
			list.fillColumns();
		}
	}

	/** Reports a tap on one item to the list's listener. */
	static class ItemClick implements OnClickListener {
		final MultiColumnListView list;
		final int index;

		ItemClick(MultiColumnListView list, int index) {
			this.list = list;
			this.index = index;
		}

		@Override
		public void onClick(View view) {
			list.itemClicked(view, index);
		}
	}
}
