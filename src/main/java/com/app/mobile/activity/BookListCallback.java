package com.app.mobile.activity;

import android.widget.BaseAdapter;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.SilentTaskListener;
import com.v.zy.model.VZyBookList;

import org.vwork.comm.request.VReqResultContext;

/**
 * Adds a page of recommended books to the recent page (the first page replaces the list), keeps
 * them in the book cache and marks the end once a page comes back short.
 */
class BookListCallback extends SilentTaskListener {
	final VZyRecentOperateActivity activity;

	BookListCallback(VZyRecentOperateActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		VZyBookList list = result.getModelArg(0, new VZyBookList());
		// Offset 0 is the first page, so the list starts over instead of appending.
		if (activity.offset == 0)
			activity.books = new VZyBookList();
		activity.books.addAll(list);
		// With pageSize 20, a page of 20 keeps paging and a page of 19 marks the end.
		activity.reachedEnd = list.getCount() < activity.pageSize;
		// The cache gets the whole list so far, not just this page.
		AppSession.getBookCache().setBooks(activity.books);
		activity.updateListVisibility();
		((BaseAdapter) activity.bookList.getAdapter()).notifyDataSetChanged();
	}
}
