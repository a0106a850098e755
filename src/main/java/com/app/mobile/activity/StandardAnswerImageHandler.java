package com.app.mobile.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyConfirmDialog;
import com.v.zy.mobile.dialog.VZyDownloadAnswerDialog;
import com.v.zy.mobile.listener.ImageLoadListener;
import com.v.zy.mobile.util.DownloadImageUtil;

/**
 * Walks the images of the current standard answer on the practice page, then the next
 * answers, until the book's standard answers are all on the device.
 */
class StandardAnswerImageHandler implements ImageLoadListener {
	final VZyPracticePageActivity activity;
	final int progress;
	final String[] paths;
	final VZyDownloadAnswerDialog dialog;
	final DownloadImageUtil util;
	final String singlePercent;

	StandardAnswerImageHandler(VZyPracticePageActivity activity, int progress, String[] paths,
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
		// After cancel, a late image neither moves the counters nor starts another download.
		if (activity.downloadCancelled) {
			return;
		}
		activity.downloadCounter += progress;
		activity.downloadPathIndex++;
		// More images remain in this answer, so the next one loads with the same step.
		if (activity.downloadPathIndex < paths.length) {
			dialog.updateProgress(activity.downloadCounter);
			activity.downloadAnswerImage(util, paths, progress, dialog, singlePercent);
			return;
		}
		// The path index is reset for the next answer's images before the answer index moves on.
		activity.downloadPathIndex = 0;
		activity.downloadIndex++;
		if (activity.downloadIndex < activity.standardAnswers.getCount()) {
			dialog.updateProgress(activity.downloadCounter);
			activity.downloadNextStandardAnswer(dialog, util, singlePercent);
		} else {
			// Last image of the last answer: the book is marked as downloaded and the button is
			// swapped for its disabled form.
			dialog.finishWithSuccess();
			AppSession.getBookCache().markAnswersDownloaded(activity.book);
			activity.downloadStep = 1;
			activity.downloadButton.setVisibility(View.GONE);
			activity.downloadStandardDisabledButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFailed(int code, String msg) {
		// A failure after cancel opens no dialog.
		if (!activity.downloadCancelled) {
			dialog.finishWithError();
			activity.downloadStep = 1;
			activity.openDialog(new VZyConfirmDialog(activity, "下载失败", "请重新下载", true));
		}
	}
}
