package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyConfirmDialog;
import com.v.zy.mobile.dialog.VZyDownloadAnswerDialog;
import com.v.zy.mobile.listener.SilentTaskListener;
import com.v.zy.mobile.util.DownloadImageUtil;
import com.v.zy.model.VZyStandardAnswer;

import java.math.BigDecimal;

import org.vwork.comm.request.VReqResultContext;

/**
 * One standard answer of the practice page loaded: stored, then its images download,
 * each worth its share of the answer's part of the progress (scaled to 10000).
 */
class StandardAnswerPathHandler extends SilentTaskListener {
	final VZyPracticePageActivity activity;
	final VZyStandardAnswer answer;
	final String singlePercent;
	final DownloadImageUtil util;
	final VZyDownloadAnswerDialog dialog;

	StandardAnswerPathHandler(VZyPracticePageActivity activity, VZyStandardAnswer answer, String singlePercent,
			DownloadImageUtil util, VZyDownloadAnswerDialog dialog) {
		this.activity = activity;
		this.answer = answer;
		this.singlePercent = singlePercent;
		this.util = util;
		this.dialog = dialog;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		// After cancel, a late result stores nothing and starts no image.
		if (!activity.downloadCancelled) {
			VZyStandardAnswer loaded = result.getModelArg(0, new VZyStandardAnswer());
			AppSession.getBookCache().saveStandardAnswer(loaded, answer.getId());
			// Paths are separated by '|'; an empty string still gives one path.
			String[] paths = loaded.getAnswers().split("\\|");
			// Example: "0.1" over 3 paths is 0.0333 (4 places, half up). Times 10000 that gives
			// 333 per image, so the three add 999, not 1000.
			int step = new BigDecimal(singlePercent).divide(new BigDecimal(paths.length), 4, BigDecimal.ROUND_HALF_UP)
					.multiply(new BigDecimal(10000)).intValue();
			// The answer's whole share is counted before any of its images arrives.
			activity.downloadProgressSum += step * paths.length;
			activity.downloadAnswerImage(util, paths, step, dialog, singlePercent);
		}
	}

	@Override
	protected void taskFailed(int resultCode, String errorMessage, VReqResultContext result) {
		if (!activity.downloadCancelled) {
			// The dialog is closed with an error before step 1 is set and the retry prompt opens.
			dialog.finishWithError();
			activity.downloadStep = 1;
			activity.openDialog(new VZyConfirmDialog(activity, "下载失败", "请重新下载", true));
		}
	}
}
