// Stands in for SwipeListView's BaseSwipeListViewListener (com.fortysevendeg.swipelistview), under the names the app calls.
package com.fortysevendeg.swipelistview;

/** Told of taps and swipes on a SwipeListView's rows; every event is ignored unless overridden. */
public abstract class BaseSwipeListViewListener {
	/** The row at this position was tapped. */
	public void a(int position) {
	}

	/** The row at this position was swiped open. */
	public void a(int position, boolean toRight) {
	}

	/** The row at this position was swiped closed. */
	public void b(int position, boolean fromRight) {
	}
}
