/*
 * Carries praise refreshes onto the handler's looper, passing the row position that
 * postPraiseUpdate put in arg1 to updatePraiseView.
 */
package com.v.zy.mobile.adapter;

import android.os.Handler;
import android.os.Message;

class PraiseHandler extends Handler {

	final RelaxCommentAdapter adapter;

	PraiseHandler(RelaxCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		adapter.updatePraiseView(msg.arg1);
	}
}
