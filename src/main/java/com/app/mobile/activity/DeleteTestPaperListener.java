package com.app.mobile.activity;

import android.content.DialogInterface;

import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyTestPaper;

import java.util.ArrayList;

/**
 * Deletion confirmed: the selected unfinished test papers leave the session and the list, and
 * select mode ends.
 */
class DeleteTestPaperListener implements DialogInterface.OnClickListener {
	final VZyUploadingTestPaperTaskActivity activity;

	DeleteTestPaperListener(VZyUploadingTestPaperTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ArrayList<VZyTestPaper> selected = new ArrayList<VZyTestPaper>();
		// Papers are gathered first and then removed by value, so shrinking paperList cannot shift
		// positions still to be read.
		for (int position : activity.selectedPositions) {
			selected.add(activity.paperList.get(position));
		}
		for (VZyTestPaper paper : selected) {
			// values().remove drops one map entry holding this paper, whatever its key.
			AppSession.getPendingTestPapers().values().remove(paper);
			activity.paperList.remove(paper);
		}
		activity.toggleSelectMode();
	}
}
