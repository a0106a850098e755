/*
 * Passes the comment index that refreshComment put in arg1 to refreshItem, on the thread that owns
 * this handler.
 */
package com.v.zy.mobile.adapter;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final CompositionCommentAdapter adapter;

	RefreshHandler(CompositionCommentAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		adapter.refreshItem(msg.arg1);
	}
};
