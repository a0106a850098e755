package com.app.mobile.activity;

import android.view.View;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyBook;

import org.vwork.mobile.ui.ListItem;

/**
 * "Submit" on a row of the unsubmitted or the rejected answers: sends the row's catalog for review.
 */
class UploadClickListener implements View.OnClickListener {
	final ListItem item;
	final VZyBook book;

	UploadClickListener(ListItem item, VZyBook book) {
		this.item = item;
		this.book = book;
	}

	@Override
	public void onClick(View v) {
		AVUMActivity activity = (AVUMActivity) item.getContext();
		// The result goes to UploadSubmitCallback, which moves the book to the books under review.
		AppSession.getRequestManager().uploadCatalogAnswers("h", 4, book.getCatalogInfo(), null, -1, new UploadSubmitCallback(activity, book));
	}
}
