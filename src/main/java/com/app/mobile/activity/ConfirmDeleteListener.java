package com.app.mobile.activity;

import android.content.DialogInterface;

import com.v.zy.mobile.AppSession;

/**
 * Drops the ticked rejected answers from the session; "9054" has the list and the upload hub
 * count again.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final VZyUploadNoCataLogTaskActivity activity;

	ConfirmDeleteListener(VZyUploadNoCataLogTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Session entries are keyed by catalog id, not by list position.
		for (int position : activity.selectedPositions) {
			AppSession.getFailedBookMap().remove(activity.books.get(position).getCatalogInfo().getId());
		}
		activity.swipeListView.getTouchListener().a(activity.selectedPositions);
		// The notification comes after the session removals, so listeners count the reduced map.
		activity.sendNotification("9054", null);
		activity.updateDeleteMode();
	}
}
