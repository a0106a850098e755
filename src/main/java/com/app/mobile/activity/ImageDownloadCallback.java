package com.app.mobile.activity;

import android.graphics.Bitmap;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyConfirmDialog;
import com.v.zy.mobile.dialog.VZyDownloadAnswerDialog;
import com.v.zy.mobile.listener.ImageLoadListener;
import com.v.zy.mobile.util.DownloadImageUtil;

/**
 * Walks the images of the current standard answer on the downloaded-answers page, then the next
 * answers, until the book's standard answers are all on the device.
 */
class ImageDownloadCallback implements ImageLoadListener {
	final VZyDowloadAnswerBookInfoActivity activity;
	final int progress;
	final String[] paths;
	final VZyDownloadAnswerDialog dialog;
	final DownloadImageUtil util;
	final String singlePercent;

	ImageDownloadCallback(VZyDowloadAnswerBookInfoActivity activity, int progress, String[] paths,
			VZyDownloadAnswerDialog dialog, DownloadImageUtil util, String singlePercent) {
		this.activity = activity;
		this.progress = progress;
		this.paths = paths;
		this.dialog = dialog;
		this.util = util;
		this.singlePercent = singlePercent;
	}

	@Override
	public void onLoaded(Bitmap bitmap) {
		// A cancelled download ignores late results, and neither progress nor the dialog changes.
		if (activity.cancelled) {
			return;
		}
		// Each finished image adds progress to doneCount, e.g. progress 5 over 4 images adds 20.
		activity.doneCount += progress;
		activity.imageIndex++;
		if (activity.imageIndex < paths.length) {
			dialog.updateProgress(activity.doneCount);
			activity.downloadImage(util, paths, progress, dialog, singlePercent);
			return;
		}
		// After an answer's last image, imageIndex resets to 0 before the next answer starts.
		activity.imageIndex = 0;
		activity.answerIndex++;
		if (activity.answerIndex < activity.standardAnswers.getCount()) {
			dialog.updateProgress(activity.doneCount);
			activity.downloadStandardAnswer(dialog, util, singlePercent);
		} else {
			// Past the last answer the book is marked downloaded in the cache.
			dialog.finishWithSuccess();
			AppSession.getBookCache().markAnswersDownloaded(activity.book);
			activity.downloadState = 1;
		}
	}

	@Override
	public void onFailed(int code, String msg) {
		// A failure also sets downloadState to 1, the same value as after success. Once cancelled,
		// nothing is shown.
		if (!activity.cancelled) {
			dialog.finishWithError();
			activity.downloadState = 1;
			activity.openDialog(new VZyConfirmDialog(activity, "下载失败", "请重新下载", true));
		}
	}
}
