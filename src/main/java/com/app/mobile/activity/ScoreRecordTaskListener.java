package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyScoreRecordList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * Opens the score records that the user statistics request returned.
 */
class ScoreRecordTaskListener extends ActivityStack {
	final VZyJobSetActivity activity;

	ScoreRecordTaskListener(VZyJobSetActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext context) {
		// The records are read from argument 1, not 0, and passed whole to the record list screen
		// under its key.
		VZyScoreRecordList records = context.getModelArg(1, new VZyScoreRecordList());
		activity.startActivity(activity.createIntent(VZyScoreRecordListActivity.class,
				activity.createParams(VZyScoreRecordListActivity.recordListKey, records)));
	}
}
