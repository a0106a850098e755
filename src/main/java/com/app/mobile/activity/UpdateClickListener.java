package com.app.mobile.activity;

import android.view.View;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.model.VZyApplyBook;

import java.util.HashMap;

import org.vwork.mobile.ui.ListItem;

/**
 * "Update" on a rejected teaching material: the application is made again from the cover photo
 * on, as a resubmission of the same book.
 */
class UpdateClickListener implements View.OnClickListener {
	final ListItem item;
	final VZyApplyBook book;

	UpdateClickListener(ListItem item, VZyApplyBook book) {
		this.item = item;
		this.book = book;
	}

	@Override
	public void onClick(View v) {
		AVUMActivity activity = (AVUMActivity) item.getContext();
		HashMap<String, Object> params = new HashMap<String, Object>();
		// STATUS false with the book makes the cover screen resubmit this application.
		params.put("STATUS", false);
		params.put("BOOK", book);
		// The whole map is passed under the single bookParams key.
		activity.startActivity(activity.createIntent(VZyAddBookCoverActivity.class, activity.createParams(VZyAddBookCoverActivity.bookParams, params)));
	}
}
