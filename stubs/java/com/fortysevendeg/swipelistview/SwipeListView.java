// Stands in for SwipeListView (com.fortysevendeg.swipelistview).
package com.fortysevendeg.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A list whose rows slide their front view (id "front") aside to show the view behind it. An
 * open row keeps offsetLeft pixels of its front view in sight.
 */
public class SwipeListView extends ListView {
	private final SwipeListViewTouchListener touchListener = new SwipeListViewTouchListener(this);
	private final int frontId;
	BaseSwipeListViewListener listener;
	private float offsetLeft;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		frontId = context.getResources().getIdentifier("front", "id", context.getPackageName());
	}

	public void setSwipeListViewListener(BaseSwipeListViewListener listener) {
		this.listener = listener;
		setOnItemClickListener(new RowClickListener(this));
	}

	public void setOffsetLeft(float offsetLeft) {
		this.offsetLeft = offsetLeft;
		updateRows();
	}

	public SwipeListViewTouchListener getTouchListener() {
		return touchListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (touchListener.onTouch(event)) {
			event.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		updateRows();
	}

	final void updateRows() {
		for (int i = 0; i < getChildCount(); i++) {
			View front = getChildAt(i).findViewById(frontId);
			if (front != null) {
				int position = getFirstVisiblePosition() + i - getHeaderViewsCount();
				front.setTranslationX(touchListener.opened.contains(position) ? offsetLeft - getWidth() : 0);
			}
		}
	}

	/** Reports a tap on a row to the swipe listener. */
	static class RowClickListener implements AdapterView.OnItemClickListener {
		final SwipeListView list;

		RowClickListener(SwipeListView list) {
			this.list = list;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			list.listener.a(position - list.getHeaderViewsCount());
		}
	}
}
