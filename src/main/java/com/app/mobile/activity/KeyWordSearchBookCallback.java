/*
 * Applies the first page of a keyword search for a chosen book, replacing any earlier list and
 * remembering the book.
 */
package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVActivity;

class KeyWordSearchBookCallback extends ActivityStack {
	final VZyCodeKeyWordSearchActivity activity;
	final VZyBook book;
	
	KeyWordSearchBookCallback(VZyCodeKeyWordSearchActivity activity, IVActivity vActivity, VZyBook book){
		super(vActivity);
		this.activity = activity;
		this.book = book;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		LogUtils.e("----------------------------------"+result.getReqStr());
		activity.searchBook = book;
		activity.bookList = null;
		activity.bookList = result.getModelArg(0, new VZyBookList());
		// lastIndex keeps its old value when argument 1 is absent.
		if (result.hasArg(1))
			activity.lastIndex = result.getIntArg(1);
		// A reply of fewer than 200 books sets reachedEnd; this callback never clears it.
		if (activity.bookList.getCount() < 200)
			activity.reachedEnd = true;
		activity.refreshList();
		activity.updateBookCount();
		LogUtils.e("---------------------------------"+activity.bookList.getCount());
	}

}
