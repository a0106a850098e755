package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBookComplaintsReply;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * A reply stored: it tops the reply list, the complaint's reply count grows and the list hears of
 * it ("9063"); the input clears for the next reply.
 */
class ReplySubmitCallback2 extends ActivityStack {
	final VZyBookComplainDetailActivity activity;

	ReplySubmitCallback2(VZyBookComplainDetailActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// canReply is set back on both success and failure, so the reply button never stays
		// blocked after a request ends.
		activity.canReply = true;
		activity.replyEdit.setText("");
		activity.replyList.getValues().add(0, ctx.getModelArg(0, new VZyBookComplaintsReply()));
		activity.adapter.notifyDataSetChanged();
		// A missing count is taken as 0, so a complaint with no replies now shows "(1)".
		long count = (activity.complaint.hasReplyCount() ? activity.complaint.getReplyCount() : 0) + 1;
		activity.complaint.setReplyCount(count);
		activity.commentCountText.setText("(" + count + ")");
		activity.sendMessage("9063", activity.complaint);
	}

	@Override
	protected void taskFailed(int code, String info, VReqResultContext ctx) {
		super.taskFailed(code, info, ctx);
		activity.canReply = true;
	}
}
