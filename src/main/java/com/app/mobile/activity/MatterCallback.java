package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyArticleSkillList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * A page of writing skills: a further page (request mode 0 while loading more) joins the list, an
 * empty or failed one steps the page index back; a first page or another batch (mode 1) replaces
 * the list.
 */
class MatterCallback extends ActivityStack {
	final VZyWrittingListActivity activity;
	final int requestMode;

	MatterCallback(VZyWrittingListActivity activity, IVTaskHost host, int requestMode) {
		super(host);
		this.activity = activity;
		this.requestMode = requestMode;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyArticleSkillList list = ctx.getModelArg(0, new VZyArticleSkillList());
		// Only mode 0 while loading more appends, and an empty page steps pageIndex back so the
		// same page is asked for again. Any other case clears first.
		if (requestMode == 0 && activity.loadingMore) {
			if (list.getCount() == 0) {
				activity.pageIndex--;
			}
		} else {
			activity.articles.getValues().clear();
		}
		activity.loadingMore = false;
		activity.articles.addAll(list);
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
	}

	@Override
	protected void taskFailed(int code, String msg, VReqResultContext ctx) {
		super.taskFailed(code, msg, ctx);
		// Failure undoes a further page's index, e.g. 4 back to 3. The refresh indicator stops in
		// every case.
		if (activity.loadingMore) {
			activity.pageIndex--;
			activity.loadingMore = false;
		}
		activity.listView.onRefreshComplete();
	}
}
