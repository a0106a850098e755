package com.v.zy.mobile.util;

import com.app.mobile.activity.VZyAddBookAnswerWorkActivity;
import com.app.mobile.activity.VZySearchListActivity;
import com.v.zy.mobile.AVUMActivity;

import org.vwork.utils.base.VParams;

/**
 * Decides whether an upload may start. A user whose uploads the server stopped (login reply) gets
 * a tip; otherwise mode 1 opens the answer upload of the book, catalog and chapter in the params,
 * and mode 0 the book search in add-book mode, where the book to upload for is found or applied
 * for.
 */
public class ForbiddenUploadUtil {
	/**
	 * Read on every call, so a change takes effect at the next upload attempt.
	 */
	public static boolean uploadForbidden;

	public static void tryUpload(AVUMActivity activity, int mode, VParams params) {
		if (uploadForbidden) {
			showForbiddenTip(activity, mode, params);
		} else if (mode == 1) {
			activity.startActivity(activity.createIntent(VZyAddBookAnswerWorkActivity.class, params));
		} else {
			activity.startActivity(activity.createIntent(VZySearchListActivity.class,
					activity.createParams(VZySearchListActivity.IS_ADD_BOOK_MODE_KEY, true)));
		}
	}

	/**
	 * Same as tryUpload.
	 */
	public static void startUpload(AVUMActivity activity, int mode, VParams params) {
		tryUpload(activity, mode, params);
	}

	public static void startIfAllowed(AVUMActivity activity, int mode, VParams params) {
		tryUpload(activity, mode, params);
	}

	public static void checkAndStart(AVUMActivity activity, int mode, VParams params) {
		tryUpload(activity, mode, params);
	}

	/**
	 * Tells the user that uploading is stopped for the account; mode 2 is the upload task list.
	 */
	public static void showForbiddenTip(AVUMActivity activity, int mode, VParams params) {
		// Mode 2 gets the task-list text; every other mode gets the upload text.
		activity.showToast(mode == 2 ? "你的上传功能已被暂停，暂时不能查看上传任务" : "你的上传功能已被暂停，暂时不能上传答案");
	}
}
