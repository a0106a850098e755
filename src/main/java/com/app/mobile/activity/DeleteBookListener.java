package com.app.mobile.activity;

import android.content.DialogInterface;

import com.v.zy.mobile.AppSession;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Drops the ticked rejected teaching materials from the session and from the list.
 */
class DeleteBookListener implements DialogInterface.OnClickListener {
	final VZyUploadnoBookTaskActivity activity;

	DeleteBookListener(VZyUploadnoBookTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ArrayList<Integer> positions = new ArrayList<Integer>(activity.selectedPositions);
		// Descending order keeps the remaining indices valid, e.g. removing 3 then 1 leaves both
		// pointing at the ticked rows.
		Collections.sort(positions, Collections.reverseOrder());
		for (int position : positions) {
			AppSession.getPendingApplyBooks().remove(activity.books.remove(position).getId());
		}
		// The touch listener receives the original selection, not the sorted copy.
		activity.listView.getTouchListener().a(activity.selectedPositions);
		activity.refreshSelectMode();
		activity.updateBookCount();
	}
}
