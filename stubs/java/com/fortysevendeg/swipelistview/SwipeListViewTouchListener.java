// Stands in for SwipeListView's touch listener (com.fortysevendeg.swipelistview), under the names the app calls.
package com.fortysevendeg.swipelistview;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** Keeps which rows of a SwipeListView are open and opens or closes them on a sideways swipe. */
public class SwipeListViewTouchListener {
	final SwipeListView list;
	final Set<Integer> opened = new HashSet<Integer>();
	private float downX;
	private float downY;
	private int downPosition;

	SwipeListViewTouchListener(SwipeListView list) {
		this.list = list;
	}

	/** Opens every row (true) or closes them all, without reporting it. */
	public void a(boolean open) {
		opened.clear();
		for (int i = 0; open && i < list.getCount(); i++) {
			opened.add(i);
		}
		list.updateRows();
	}

	/** Forgets the rows at these positions, which the caller removed from the data. */
	public void a(ArrayList<Integer> removed) {
		Set<Integer> kept = new HashSet<Integer>();
		for (int position : opened) {
			int below = 0;
			for (int r : removed) {
				below += r < position ? 1 : 0;
			}
			if (!removed.contains(position)) {
				kept.add(position - below);
			}
		}
		opened.clear();
		opened.addAll(kept);
		list.updateRows();
	}

	/** Whether any row is open. */
	public boolean g() {
		return !opened.isEmpty();
	}

	/** Follows a touch; true when it ended in a swipe that opened or closed a row. */
	boolean onTouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
			downPosition = list.pointToPosition((int) downX, (int) downY) - list.getHeaderViewsCount();
			return false;
		}
		float dx = event.getX() - downX;
		// Only a finished swipe counts: the row neither follows the finger nor animates, unlike
		// SwipeListView, which drags the front view.
		if (event.getAction() != MotionEvent.ACTION_UP || downPosition < 0
				|| Math.abs(dx) < list.getWidth() / 4 || Math.abs(dx) < 2 * Math.abs(event.getY() - downY)) {
			return false;
		}
		boolean open = dx < 0;
		if (open ? !opened.add(downPosition) : !opened.remove(downPosition)) {
			return false;
		}
		list.updateRows();
		if (list.listener != null) {
			if (open) {
				list.listener.a(downPosition, false);
			} else {
				list.listener.b(downPosition, true);
			}
		}
		return true;
	}
}
