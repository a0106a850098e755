/*
 * Handles a successful catalog request for the book on the add-answer screen. It stores the
 * returned VZyCatalog on the activity's book and may drop ids from the session's pending and
 * failed book maps. For activity type 2 or 3 it also moves the book into the submitted map,
 * broadcasts two actions and notifies users following the book. Every path ends by opening an
 * upload remind dialog with the value 50.
 */
package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyUploadRemindDialog;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.mobile.util.NotifyUserConcernUtils;
import com.v.zy.model.VZyCatalog;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;

class AddBookAnswerCatalogTask extends ActivityStack {
	final VZyAddBookAnswerWorkActivity activity;
	
	AddBookAnswerCatalogTask(VZyAddBookAnswerWorkActivity activity, UiHost listener) {
		super(listener);
		this.activity = activity;
	}
	
	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		LogUtils.e(ctx.getReqStr()+"----------");
		LogUtils.e(activity.book + "----------");
		VZyCatalog catalogInfo = ctx.getModelArg(0, new VZyCatalog());
		activity.book.setCatalogInfo(catalogInfo);
		// Any status other than 1 clears the catalog's own id, not the book id, from the pending
		// and failed maps; status 1 leaves both maps as they were.
		if(catalogInfo.getStatus() != 1){
			AppSession.getPendingBooks().remove(catalogInfo.getId());
            AppSession.getFailedBookMap().remove(catalogInfo.getId());
		}
		// Type 2 takes the book out of the pending and failed maps, while type 3 takes it out of
		// the drafts. Both then put it into the submitted map, and any other type skips this
		// block.
		if(activity.type == 2){
			AppSession.getPendingBooks().remove(activity.book.getId());
            AppSession.getFailedBookMap().remove(activity.book.getId());
			AppSession.getSubmittedBooks().put(activity.book.getId(), activity.book);
			activity.broadcastAction("9055", null);
			activity.broadcastAction("9054", null);
			NotifyUserConcernUtils.notifyUsers(activity.book, activity);
		}else if(activity.type == 3){
			AppSession.getDraftBooks().remove(activity.book.getId());
			AppSession.getSubmittedBooks().put(activity.book.getId(), activity.book);
			activity.broadcastAction("9055", null);
            activity.broadcastAction("9052", null);
            NotifyUserConcernUtils.notifyUsers(activity.book, activity);
		}
		
		VZyUploadRemindDialog dialog = new VZyUploadRemindDialog(activity, 50);
		activity.openDialog(dialog);
	}	
}
