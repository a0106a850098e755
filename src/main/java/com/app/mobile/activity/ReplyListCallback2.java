package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBookComplaintsReplyList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * A page of a complaint's replies: the first page replaces the list, later pages add to it.
 */
class ReplyListCallback2 extends ActivityStack {
	final VZyBookComplainDetailActivity activity;

	ReplyListCallback2(VZyBookComplainDetailActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyBookComplaintsReplyList page = ctx.getModelArg(0, new VZyBookComplaintsReplyList());
		// A fresh load clears the list first. An empty further page steps pageIndex back, so the
		// next pull asks for that page again.
		if (!activity.loadingMore) {
			activity.replyList.getValues().clear();
		} else if (page.getCount() == 0) {
			activity.pageIndex--;
		}
		activity.replyList.getValues().addAll(page.getValues());
		activity.loadingMore = false;
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
	}

	@Override
	protected void taskFailed(int code, String info, VReqResultContext ctx) {
		super.taskFailed(code, info, ctx);
		// A failed further page also steps pageIndex back; loadingMore and the pull indicator are
		// reset either way.
		if (activity.loadingMore) {
			activity.pageIndex--;
		}
		activity.loadingMore = false;
		activity.listView.onRefreshComplete();
	}
}
