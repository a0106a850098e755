package com.v.zy.mobile.util;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyChapterList;

import org.vwork.comm.request.VReqResultContext;

/**
 * Loads a book's chapter list from the server; a failure is shown on the screen and passed on.
 */
public class VZyGetChapterListUtil {
	/** Given the chapter list, or the failure. */
	public interface IGetChapterListListener {
		void onSuccess(VZyChapterList chapters);

		void onFailure(int code, String message, VReqResultContext context);
	}

	public static void getChapterList(VZyBook book, AVUMActivity activity, final IGetChapterListListener listener) {
		// -1 is sent as the user id when logged out.
		long userId = AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1;
		AppSession.getRequestManager().fetchByTwoIds("h", book.getId(), userId, new ActivityStack(activity) {
			@Override
			protected void taskSucceed(VReqResultContext context) {
				listener.onSuccess(context.getModelArg(0, new VZyChapterList()));
			}

			@Override
			protected void taskFailed(int code, String message, VReqResultContext context) {
				// The call to super shows the failure on the screen first, and only then is the
				// caller told.
				super.taskFailed(code, message, context);
				listener.onFailure(code, message, context);
			}
		});
	}

	/**
	 * Same as getChapterList.
	 */
	public static void loadChapterList(VZyBook book, AVUMActivity activity, IGetChapterListListener listener) {
		getChapterList(book, activity, listener);
	}
}
