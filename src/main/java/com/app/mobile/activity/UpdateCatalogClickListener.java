package com.app.mobile.activity;

import android.view.View;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyCatalog;

import org.vwork.mobile.ui.ListItem;

/**
 * "Edit" on a row of the unsubmitted or the rejected answers: opens the answer upload of the
 * row's catalog (type 2 unsubmitted, 3 rejected).
 */
class UpdateCatalogClickListener implements View.OnClickListener {
	final ListItem item;
	final VZyBook book;

	UpdateCatalogClickListener(ListItem item, VZyBook book) {
		this.item = item;
		this.book = book;
	}

	@Override
	public void onClick(View v) {
		// The row's context must be the hosting screen; any other context makes this cast fail.
		AVUMActivity activity = (AVUMActivity) item.getContext();
		VZyCatalog catalog = book.getCatalogInfo();
		// Rows of the rejected-answers screen open type 3; every other row opens type 2.
		int type = item instanceof VZyUploadNoCataLogTaskActivity.DeleteBookItem ? 3 : 2;
		// The upload opens only if ForbiddenUploadUtil allows it. A catalog without a chapter name
		// is labelled "全部".
		ForbiddenUploadUtil.startIfAllowed(activity, 1, activity.createParams(VZyAddBookAnswerWorkActivity.BOOK, book)
				.set(VZyAddBookAnswerWorkActivity.CATALOG, catalog).set(VZyAddBookAnswerWorkActivity.TYPE, type)
				.set(VZyAddBookAnswerWorkActivity.CHAPTER_ID, catalog.getChapterId())
				.set(VZyAddBookAnswerWorkActivity.CHAPTER_NAME, catalog.hasChapterName() ? catalog.getChapterName() : "全部"));
	}
}
