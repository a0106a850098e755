package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * A complaint posted: the input clears, the next one may follow after 30 seconds, and the list
 * reloads from its first page.
 */
class ComplaintSubmitCallback extends ActivityStack {
	final VZyBookComplainActivity activity;

	ComplaintSubmitCallback(VZyBookComplainActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		activity.adviceEdit.setText("");
		activity.canComment = false;
		// Further complaints are blocked for 30000 ms (30 s). The re-enabling runs on
		// activity.handler.
		activity.handler.postDelayed(() -> activity.canComment = true, 30000);
		// Reloading as a pull-down brings the new complaint in from the first page.
		activity.onPullDownToRefresh(activity.listView);
	}
}
