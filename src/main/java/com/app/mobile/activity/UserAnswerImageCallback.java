package com.app.mobile.activity;

import android.graphics.Bitmap;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyConfirmDialog;
import com.v.zy.mobile.dialog.VZyDownloadAnswerDialog;
import com.v.zy.mobile.listener.ImageLoadListener;
import com.v.zy.mobile.util.DownloadImageUtil;
import com.v.zy.model.VZyUserAnswer;
import com.v.zy.model.VZyUserAnswerList;
import com.v.zy.model.VZyUserAnswerPathList;

/**
 * Walks the images of the chosen user answers on the downloaded-answers page; at the end the
 * answers are kept as downloaded.
 */
class UserAnswerImageCallback implements ImageLoadListener {
	final VZyDowloadAnswerBookInfoActivity activity;
	final int progress;
	final VZyUserAnswerPathList paths;
	final VZyDownloadAnswerDialog dialog;
	final VZyUserAnswerList answers;
	final DownloadImageUtil util;
	final String singlePercent;

	UserAnswerImageCallback(VZyDowloadAnswerBookInfoActivity activity, int progress, VZyUserAnswerPathList paths,
			VZyDownloadAnswerDialog dialog, VZyUserAnswerList answers, DownloadImageUtil util, String singlePercent) {
		this.activity = activity;
		this.progress = progress;
		this.paths = paths;
		this.dialog = dialog;
		this.answers = answers;
		this.util = util;
		this.singlePercent = singlePercent;
	}

	@Override
	public void onLoaded(Bitmap bitmap) {
		// After cancel, a late image neither moves the counters nor starts another download.
		if (activity.cancelled) {
			return;
		}
		activity.doneCount += progress;
		activity.imageIndex++;
		// More images remain in this answer, so the next one loads with the same step.
		if (activity.imageIndex < paths.getCount()) {
			dialog.updateProgress(activity.doneCount);
			activity.downloadAnswerImage(answers, util, paths, progress, dialog, singlePercent);
			return;
		}
		// The image index is reset for the next answer before the answer index moves on.
		activity.imageIndex = 0;
		activity.answerIndex++;
		if (activity.answerIndex < answers.getCount()) {
			dialog.updateProgress(activity.doneCount);
			activity.downloadUserAnswer(answers, dialog, util, singlePercent);
		} else {
			// Last image of the last answer: the answers are saved and the book is marked before
			// the map is filled.
			dialog.finishWithSuccess();
			AppSession.getBookCache().saveDownloadedUserAnswers(answers, activity.book.getId());
			AppSession.getBookCache().markUserAnswersDownloaded(activity.book);
			// Kept by id, so a repeat download overwrites an entry instead of adding a second one.
			for (VZyUserAnswer each : answers) {
				activity.userAnswerById.put(each.getId(), each);
			}
			activity.downloadState = 1;
		}
	}

	@Override
	public void onFailed(int code, String msg) {
		// A failure after cancel opens no dialog.
		if (!activity.cancelled) {
			dialog.finishWithError();
			activity.downloadState = 1;
			activity.openDialog(new VZyConfirmDialog(activity, "下载失败", "请重新下载", true));
		}
	}
}
