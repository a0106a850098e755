package com.app.mobile.activity;

import android.view.View;

import com.fortysevendeg.swipelistview.BaseSwipeListViewListener;

/**
 * Rows of the rejected answers list swiped open or closed: while one is open the list is in delete mode,
 * with the confirm button shown; a closed row is no longer ticked.
 */
class BookSwipeListener extends BaseSwipeListViewListener {
	final VZyUploadNoCataLogTaskActivity activity;

	BookSwipeListener(VZyUploadNoCataLogTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int position, boolean toRight) {
		showMode();
	}

	@Override
	public void b(int position, boolean fromRight) {
		// Integer.valueOf makes remove take the object, not the index, so the entry equal to
		// position is removed.
		activity.selectedPositions.remove(Integer.valueOf(position));
		showMode();
	}

	private void showMode() {
		boolean open = activity.swipeListView.getTouchListener().g();
		activity.deleteButton.setText(open ? "取消" : "删除");
		activity.deleteMode = open;
		activity.confirmDeleteButton.setVisibility(open ? View.VISIBLE : View.GONE);
	}
}
