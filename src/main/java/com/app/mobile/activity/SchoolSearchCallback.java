package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyNewSchoolList;

import org.vwork.comm.request.VReqResultContext;

/**
 * Shows a page of the school search: a new search replaces the list, a further page is appended.
 */
class SchoolSearchCallback extends ActivityStack {
	final VZySelectSchoolActivity activity;

	SchoolSearchCallback(VZySelectSchoolActivity activity, org.vwork.mobile.ui.IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyNewSchoolList list = ctx.getModelArg(0, new VZyNewSchoolList());
		// A new search empties the list. An empty further page steps pageIndex back so it can be
		// asked for again.
		if (!activity.loadingMore)
			activity.schoolList.getValues().clear();
		else if (list.getCount() == 0)
			activity.pageIndex--;
		activity.schoolList.addAll(list);
		activity.loadingMore = false;
		activity.schoolAdapter.notifyDataSetChanged();
		activity.refreshListView.onRefreshComplete();
	}

	@Override
	protected void taskFailed(int code, String msg, VReqResultContext ctx) {
		super.taskFailed(code, msg, ctx);
		// A failed further page steps back too, and the pull indicator stops.
		if (activity.loadingMore)
			activity.pageIndex--;
		activity.refreshListView.onRefreshComplete();
	}
}
