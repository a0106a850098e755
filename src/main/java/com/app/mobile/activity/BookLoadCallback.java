package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZySuitBookSubList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * The books of the series, which the add-book screens filter by year, publisher, grade and
 * subject.
 */
class BookLoadCallback extends ActivityStack {
	final VZyAddBookScreenNewActivity activity;

	BookLoadCallback(VZyAddBookScreenNewActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The list is only stored here; nothing is filtered or shown.
		activity.suitBooks = ctx.getModelArg(0, new VZySuitBookSubList());
	}
}
