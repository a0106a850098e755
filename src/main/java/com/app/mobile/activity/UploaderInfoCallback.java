package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyUser;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * The answer's uploader loaded: the nickname is shown under the answer.
 */
class UploaderInfoCallback extends ActivityStack {
	final VZyQuestionActivity activity;

	UploaderInfoCallback(VZyQuestionActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// Only the nickname is used; the user's other fields are not shown.
		activity.nicknameText.setText(ctx.getModelArg(0, new VZyUser()).getNickname());
	}
}
