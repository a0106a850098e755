package com.app.mobile.activity;

import android.widget.BaseAdapter;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyAdviceList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * A page of advice loaded: appended to the list, the next page prepared; a short page means the
 * end; the optional notice (argument 1, "|" for line breaks) is shown above the list.
 */
class AdviceListCallback extends ActivityStack {
	final VZyAdviceActivity activity;

	AdviceListCallback(VZyAdviceActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyAdviceList list = ctx.getModelArg(0, new VZyAdviceList());
		activity.advices.addAll(list);
		activity.pageIndex++;
		// A page shorter than pageSize is the last: with pageSize 10, a page of 4 sets noMore.
		activity.noMore = list.getCount() < activity.pageSize;
		((BaseAdapter) activity.adviceList.getAdapter()).notifyDataSetChanged();
		if (ctx.hasArg(1)) {
			// The notice marks line breaks with "|": "a|b" shows as two lines.
			activity.noticeText.setText(ctx.getStringArg(1).replace("|", "\n"));
		}
	}
}
