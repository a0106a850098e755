package com.app.mobile.activity;

import android.content.DialogInterface;

import com.v.zy.mobile.AppSession;

/**
 * Drops the ticked unsubmitted answers from the session; "9055" has the list and the upload hub
 * count again.
 */
class DeleteAnswerConfirmListener implements DialogInterface.OnClickListener {
	final VZyUploadingTaskActivity activity;

	DeleteAnswerConfirmListener(VZyUploadingTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		for (int position : activity.selectedPositions) {
			// One catalog id keys both session maps, so an answer leaves uploading catalogs and
			// uploading books together.
			long catalogId = activity.books.get(position).getCatalogInfo().getId();
			AppSession.getUploadingCatalogs().remove(catalogId);
			AppSession.getUploadingBooks().remove(catalogId);
		}
		activity.swipeList.getTouchListener().a(activity.selectedPositions);
		// The notification comes after both removals, so receivers see the reduced maps.
		activity.sendNotification("9055", null);
		activity.toggleEditMode();
	}
}
