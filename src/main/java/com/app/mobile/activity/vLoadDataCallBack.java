package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyCatalog;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * The user's answer uploads (reply argument 4 of the user's book data: books, each with the
 * catalog uploaded for it), sorted into the session by the catalog's status (1 unsubmitted, 2
 * under review, 3 approved, 4 rejected) under the catalog's id; the hub counts them again.
 */
class vLoadDataCallBack extends ActivityStack {
	/**
	 * The screen whose counts are refreshed once the lists are sorted.
	 */
	final VZyUploadTaskActivity activity;

	vLoadDataCallBack(VZyUploadTaskActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	/**
	 * Runs only when the request succeeds. On failure the session lists keep their last contents.
	 */
	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// All five lists are cleared before the loop refills them, so a catalog that left a status
		// does not stay under the old one.
		AppSession.getUploadingCatalogs().clear();
		AppSession.getUploadingBooks().clear();
		AppSession.getReviewingBooks().clear();
		AppSession.getApprovedBooks().clear();
		AppSession.getFailedBookMap().clear();
		// With no argument 4 in the reply, the empty list leaves all five lists empty and the
		// counts drop to zero.
		for (VZyBook book : ctx.getModelArg(4, new VZyBookList())) {
			VZyCatalog catalog = book.getCatalogInfo();
			// Two books under one catalog id keep only the later book.
			if (catalog.getStatus() == 1) {
				AppSession.getUploadingCatalogs().put(catalog.getId(), catalog);
				AppSession.getUploadingBooks().put(catalog.getId(), book);
			} else if (catalog.getStatus() == 2) {
				AppSession.getReviewingBooks().put(catalog.getId(), book);
			} else if (catalog.getStatus() == 3) {
				AppSession.getApprovedBooks().put(catalog.getId(), book);
			} else {
				AppSession.getFailedBookMap().put(catalog.getId(), book);
			}
		}
		// Called last, so the counts are taken from the filled lists.
		activity.refreshCounts();
	}
}
