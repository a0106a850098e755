package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBookList;

import org.vwork.comm.request.VReqResultContext;

/**
 * Request callback for a scanned barcode on the search page: opens the barcode screen with the
 * books found.
 */
class BarCodeSearchCallback extends ActivityStack {
	final VZySearchSummerHWActivity activity;

	BarCodeSearchCallback(VZySearchSummerHWActivity owner, org.vwork.mobile.ui.IVTaskHost host) {
		super(host);
		this.activity = owner;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyBookList bookList = ctx.getModelArg(0, new VZyBookList());
		// An empty result still opens the barcode screen; the source type from here is always 1.
		activity.startActivity(activity.createIntent(VZySearchBarCodeActivity.class,
				activity.createParams(VZySearchBarCodeActivity.bookListKey, bookList).set(VZySearchBarCodeActivity.sourceTypeKey, 1)));
	}
}
