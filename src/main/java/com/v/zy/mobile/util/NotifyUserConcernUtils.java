package com.v.zy.mobile.util;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.SilentTaskListener;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyConcern;

import org.vwork.comm.request.VReqResultContext;

/**
 * After a user uploaded answers for a book, makes the user follow it (once the server agrees) so
 * it shows among the followed books; "9026" tells the screens.
 */
public class NotifyUserConcernUtils {
	public static void notifyUsers(final VZyBook book, final AVUMActivity activity) {
		// Skipped when logged out or when the book is already followed, so the same concern is not
		// sent twice.
		if (!AppSession.isLoggedIn() || AppSession.getConcernedBooks().containsKey(book.getId())) {
			return;
		}
		VZyConcern concern = new VZyConcern();
		concern.setUid(AppSession.getUser().getId());
		concern.setBookId(book.getId());
		AppSession.getRequestManager().addConcern("h", concern, new SilentTaskListener() {
			@Override
			protected void taskSucceed(VReqResultContext context) {
				// The cache and the session map change only after the server accepts, so a failed
				// request changes nothing locally.
				AppSession.getBookCache().saveConcernedBook(book);
				AppSession.getConcernedBooks().put(book.getId(), book);
				activity.sendNotification("9026", null);
			}
		});
	}

	/**
	 * Same as notifyUsers.
	 */
	public static void notifyConcern(VZyBook book, AVUMActivity activity) {
		notifyUsers(book, activity);
	}
}
