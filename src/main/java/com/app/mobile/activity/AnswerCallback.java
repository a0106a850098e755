package com.app.mobile.activity;

import android.view.View;
import android.widget.BaseAdapter;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyUserAnswerList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * The answers users uploaded for the chapter: shown in the grid, or the empty picture when there
 * are none.
 */
class AnswerCallback extends ActivityStack {
	final VZyUserAnswerUploadSActivity activity;

	AnswerCallback(VZyUserAnswerUploadSActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The reply replaces the whole list, so the grid shows only what this reply holds.
		activity.answerList = ctx.getModelArg(0, new VZyUserAnswerList());
		((BaseAdapter) activity.gridView.getAdapter()).notifyDataSetChanged();
		// Exactly one of the empty picture and the grid is visible.
		boolean none = activity.answerList.getCount() == 0;
		activity.noAnswerImage.setVisibility(none ? View.VISIBLE : View.GONE);
		activity.gridView.setVisibility(none ? View.GONE : View.VISIBLE);
	}
}
