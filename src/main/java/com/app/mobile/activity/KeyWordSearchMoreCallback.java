package com.app.mobile.activity;

import com.v.zy.model.VZyBookList;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVActivity;

/**
 * Appends a further page of keyword search results to the activity's bookList, which must already
 * be non-null.
 */
class KeyWordSearchMoreCallback extends ActivityStack {
	final VZyCodeKeyWordSearchActivity activity;
	
	KeyWordSearchMoreCallback(VZyCodeKeyWordSearchActivity activity, IVActivity vActivity){
		super(vActivity);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		VZyBookList list = result.getModelArg(0, new VZyBookList());
		if (result.hasArg(1))
			activity.lastIndex = result.getIntArg(1);
		// Fewer than 200 books in the page marks the end, so no further page is expected.
		if (list.getCount() < 200)
			activity.reachedEnd = true;
		activity.bookList.addAll(list);
		activity.refreshList();
		activity.updateBookCount();
	}

}
