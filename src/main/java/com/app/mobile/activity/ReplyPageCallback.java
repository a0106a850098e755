package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyAdviceList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * A page of replies: appended when paging (an empty page steps the page back), otherwise it
 * replaces the list; the pull indicator stops either way.
 */
class ReplyPageCallback extends ActivityStack {
	final VZyAdviceInfoActivity activity;

	ReplyPageCallback(VZyAdviceInfoActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyAdviceList list = ctx.getModelArg(0, new VZyAdviceList());
		// A refresh clears the list. An empty further page steps pageIndex back so that page is
		// asked for again.
		if (!activity.loadingMore) {
			activity.advices.getValues().clear();
		} else if (list.getCount() == 0) {
			activity.pageIndex--;
		}
		activity.loadingMore = false;
		activity.advices.addAll(list);
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
	}

	@Override
	protected void taskFailed(int code, String msg, VReqResultContext ctx) {
		super.taskFailed(code, msg, ctx);
		// A failed further page steps pageIndex back as well, and the pull indicator stops.
		if (activity.loadingMore) {
			activity.pageIndex--;
		}
		activity.listView.onRefreshComplete();
	}
}
