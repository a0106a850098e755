package com.app.mobile.activity;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyCatalog;

import org.vwork.comm.request.VReqResultContext;

/**
 * A catalog sent for review from the answer lists: its book moves from the unsubmitted or the
 * rejected answers to those under review, and "9055" and "9054" have the lists and the hub count
 * again.
 */
class UploadSubmitCallback extends ActivityStack {
	final AVUMActivity activity;
	final VZyBook book;

	UploadSubmitCallback(AVUMActivity activity, VZyBook book) {
		super(activity);
		this.activity = activity;
		this.book = book;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyCatalog catalog = ctx.getModelArg(0, new VZyCatalog());
		// The book takes the catalog the server returned, so the entry under review shows its new
		// state.
		book.setCatalogInfo(catalog);
		// All three pending collections are cleared by catalog id, whichever one held the book.
		AppSession.getUploadingCatalogs().remove(catalog.getId());
		AppSession.getUploadingBooks().remove(catalog.getId());
		AppSession.getFailedBookMap().remove(catalog.getId());
		// Books under review are keyed by catalog id as well.
		AppSession.getReviewingBooks().put(catalog.getId(), book);
		activity.showToast("已提交审核");
		activity.sendNotification("9055", null);
		activity.sendNotification("9054", null);
	}
}
