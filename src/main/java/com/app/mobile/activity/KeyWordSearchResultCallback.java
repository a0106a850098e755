package com.app.mobile.activity;

import com.v.zy.model.VZyBookList;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVActivity;

/**
 * Replaces the search result list with a new reply, updates lastIndex when present, then refreshes
 * the list and the count.
 */
class KeyWordSearchResultCallback extends ActivityStack {
	final VZyCodeKeyWordSearchActivity activity;
	
	KeyWordSearchResultCallback(VZyCodeKeyWordSearchActivity activity, IVActivity vActivity){
		super(vActivity);
		this.activity = activity;
	}
	
	@Override
	protected void taskSucceed(VReqResultContext result) {
		activity.bookList = null;
		activity.bookList = result.getModelArg(0, new VZyBookList());
		if (result.hasArg(1))
			activity.lastIndex = result.getIntArg(1);
		// Under 200 results sets reachedEnd; it is never reset to false here.
		if (activity.bookList.getCount() < 200)
			activity.reachedEnd = true;
		activity.refreshList();
		activity.updateBookCount();
	}

}
