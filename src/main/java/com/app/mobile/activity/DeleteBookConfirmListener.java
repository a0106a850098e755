package com.app.mobile.activity;

import android.content.DialogInterface;

import com.v.zy.mobile.AppSession;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Drops the ticked teaching materials under review from the session and from the list.
 */
class DeleteBookConfirmListener implements DialogInterface.OnClickListener {
	final VZyUploadingBookTaskActivity activity;

	DeleteBookConfirmListener(VZyUploadingBookTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ArrayList<Integer> positions = new ArrayList<Integer>(activity.selectedPositions);
		// Highest positions go first, because removing by index shifts later rows down. Here
		// position is an int, so remove takes it as an index.
		Collections.sort(positions, Collections.reverseOrder());
		for (int position : positions) {
			AppSession.getApplyBooks().remove(activity.books.remove(position).getId());
		}
		activity.toggleEditMode();
		activity.updateBookCount();
	}
}
