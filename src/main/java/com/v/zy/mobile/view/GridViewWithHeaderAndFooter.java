package com.v.zy.mobile.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid with full-width rows above and below its items. Headers and footers are added before the
 * adapter; an item click reports the item's index in the adapter, not counting the headers.
 */
public class GridViewWithHeaderAndFooter extends GridView {
	private final List<View> headers = new ArrayList<View>();
	private final List<View> footers = new ArrayList<View>();

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Add headers and footers before setAdapter; the grid is not told when the rows change.
	 */
	public void addHeaderView(View view) {
		headers.add(new FullWidthLayout(view));
	}

	public void addFooterView(View view) {
		footers.add(new FullWidthLayout(view));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter == null ? null : new RowAdapter(adapter));
	}

	@Override
	public void setOnItemClickListener(final OnItemClickListener listener) {
		super.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Header cells come first: with 2 headers and 3 columns, grid position 6 reports
				// item 0.
				listener.onItemClick(parent, view, position - headers.size() * columns(), id);
			}
		});
	}

	private int columns() {
		// Never below 1, so the divisions and products below stay valid while the column count is
		// not yet known.
		return Math.max(1, getNumColumns());
	}

	/**
	 * Holds a header or footer at the grid's full width from the first cell of its row.
	 */
	private class FullWidthLayout extends FrameLayout {
		FullWidthLayout(View child) {
			super(child.getContext());
			addView(child);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The full grid width less padding, so the view spans every column though it sits in
			// the first cell.
			int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth() - GridViewWithHeaderAndFooter.this.getPaddingLeft()
					- GridViewWithHeaderAndFooter.this.getPaddingRight();
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	/**
	 * The items between the header rows and the footer rows; the last item row is filled up with
	 * empty cells, and the other cells of a header or footer row are as tall as it and empty.
	 */
	private class RowAdapter extends BaseAdapter {
		final ListAdapter items;

		RowAdapter(ListAdapter items) {
			this.items = items;
			// Changes in the wrapped items are passed on, so the grid lays itself out again.
			items.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		private int itemCells() {
			// The item count rounded up to whole rows: 7 items in 3 columns take 9 cells.
			return (items.getCount() + columns() - 1) / columns() * columns();
		}

		private int index(int position) {
			return position - headers.size() * columns();
		}

		private boolean isItem(int position) {
			return index(position) >= 0 && index(position) < items.getCount();
		}

		@Override
		public int getCount() {
			return (headers.size() + footers.size()) * columns() + itemCells();
		}

		@Override
		public Object getItem(int position) {
			return isItem(position) ? items.getItem(index(position)) : null;
		}

		@Override
		public long getItemId(int position) {
			return isItem(position) ? items.getItemId(index(position)) : -1;
		}

		@Override
		public boolean areAllItemsEnabled() {
			// Header, footer and filler cells cannot be clicked.
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			return isItem(position) && items.isEnabled(index(position));
		}

		@Override
		public int getViewTypeCount() {
			// Non-item cells use IGNORE_ITEM_VIEW_TYPE, so only the items' own view types are
			// counted and recycled.
			return items.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			return isItem(position) ? items.getItemViewType(index(position)) : IGNORE_ITEM_VIEW_TYPE;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (isItem(position)) {
				return items.getView(index(position), convertView, parent);
			}
			int index = index(position);
			// These are the filler cells after the last item in its row.
			if (index >= 0 && index < itemCells()) {
				return new View(getContext());
			}
			// A header's row is position / columns. Footer rows count from the end of the item
			// cells.
			final View row = index < 0 ? headers.get(position / columns()) : footers.get((index - itemCells()) / columns());
			// The first cell of a row holds the full-width view. The other cells are empty views
			// of its height, so the row is not cut short.
			if (position % columns() == 0) {
				return row;
			}
			return new View(getContext()) {
				@Override
				protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
					// Takes the header's or footer's last measured height.
					setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), row.getMeasuredHeight());
				}
			};
		}
	}
}
