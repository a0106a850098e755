package com.app.mobile.activity;

import android.view.View;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBookComplaintsList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * A page of a book's complaints: the first page replaces the list, later pages add to it; with
 * none at all the empty layout shows instead of the list.
 */
class ComplaintListCallback extends ActivityStack {
	final VZyBookComplainActivity activity;

	ComplaintListCallback(VZyBookComplainActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyBookComplaintsList page = ctx.getModelArg(0, new VZyBookComplaintsList());
		// A fresh load (not loading more) clears the list first. An empty further page steps
		// pageIndex back, so the same page is asked for again next time.
		if (!activity.loadingMore) {
			activity.complaintList.getValues().clear();
		} else if (page.getCount() == 0) {
			activity.pageIndex--;
		}
		activity.complaintList.getValues().addAll(page.getValues());
		activity.loadingMore = false;
		boolean empty = activity.complaintList.getCount() == 0;
		activity.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
		activity.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
	}

	@Override
	protected void taskFailed(int code, String info, VReqResultContext ctx) {
		// On failure a further page's index is undone, e.g. 3 back to 2. The pull-to-refresh
		// indicator is released in every case.
		super.taskFailed(code, info, ctx);
		if (activity.loadingMore) {
			activity.pageIndex--;
		}
		activity.loadingMore = false;
		activity.listView.onRefreshComplete();
	}
}
