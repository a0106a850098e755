package com.v.zy.mobile.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A row of adapter views scrolled sideways by drag and fling; a tap on an item is its item click.
 * The rows are short (pages, categories, keywords), so every item view is made at once.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter adapter;
	private int offset;
	private int contentWidth;
	private boolean dataChanged;
	private final Scroller scroller;
	private final GestureDetector detector;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			dataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A touch stops a running fling where it is.
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX is positive when the finger moves left, which scrolls the row forward.
				setOffset(offset + (int) distanceX);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Flings from the current offset within 0 to contentWidth minus the view width;
				// computeScroll then steps it frame by frame.
				scroller.fling(offset, 0, (int) -velocityX, 0, 0, Math.max(0, contentWidth - getWidth()), 0, 0);
				invalidate();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					// Children are laid out left to right in adapter order, so the child index is
					// the adapter position.
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						performItemClick(child, i, adapter.getItemId(i));
						break;
					}
				}
				return true;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		// A new adapter starts at the beginning of the row, and its views are made at the next
		// measure.
		offset = 0;
		observer.onChanged();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
		scrollTo(position);
	}

	/**
	 * Scrolls so that the item at this position comes first, as far as the row allows.
	 */
	public void scrollTo(int position) {
		// Positions with no item view are ignored.
		if (position < getChildCount()) {
			// getLeft is relative to the scrolled row, so adding offset gives the item's place in
			// the content.
			setOffset(getChildAt(position).getLeft() + offset);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (dataChanged) {
			dataChanged = false;
			// Every item view is made anew, without recycling, on each data change.
			removeAllViewsInLayout();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				View child = adapter.getView(i, null, this);
				ViewGroup.LayoutParams params = child.getLayoutParams();
				addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), true);
			}
		}
		boolean exact = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
		// Children take the row's exact height when it has one; otherwise each takes its own
		// height.
		int childHeightSpec = exact ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int height = 0;
		contentWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// The width is unspecified, so each item keeps its natural width.
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
			height = Math.max(height, child.getMeasuredHeight());
			contentWidth += child.getMeasuredWidth();
		}
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), exact ? MeasureSpec.getSize(heightMeasureSpec) : height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		setOffset(offset);
	}

	private void setOffset(int value) {
		// Clamped to the scrollable range: 500 px of content in a 300 px view allows 0 to 200.
		// When the content is narrower than the view, the offset is 0.
		offset = Math.max(0, Math.min(value, contentWidth - getWidth()));
		int x = -offset;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		invalidate();
	}

	@Override
	public void computeScroll() {
		// Runs on each redraw. setOffset invalidates again, which keeps the fling going until the
		// scroller finishes.
		if (scroller.computeScrollOffset()) {
			setOffset(scroller.getCurrX());
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = detector.onTouchEvent(ev);
		// A non-short-circuit |, so the normal dispatch runs and children get the event even when
		// the detector handled it.
		return super.dispatchTouchEvent(ev) | handled;
	}
}
