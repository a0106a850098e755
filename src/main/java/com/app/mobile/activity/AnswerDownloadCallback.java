/*
 * Handles the reply to one standard-answer request in a book's answer download. On success it
 * caches the returned answer under the requested answer's id, splits its image list on '|', works
 * out each image's share of the progress and passes the images to the activity's
 * downloadImageStep. On failure it marks the progress dialog as failed and posts a retry prompt.
 * Both paths do nothing once the activity's downloadCancelled flag is set.
 */
package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyDownloadAnswerDialog;
import com.v.zy.mobile.listener.SilentTaskListener;
import com.v.zy.mobile.util.DownloadImageUtil;
import com.v.zy.model.VZyStandardAnswer;

import java.math.BigDecimal;

import org.vwork.comm.request.VReqResultContext;

class AnswerDownloadCallback extends SilentTaskListener {
	final VZyBookInfoActivity activity;
	final VZyStandardAnswer answer;
	/**
	 * Progress total as a decimal string; it is parsed by BigDecimal, so a non-numeric value
	 * throws NumberFormatException.
	 */
	final String totalScore;
	final DownloadImageUtil imageUtil;
	final VZyDownloadAnswerDialog dialog;
	
	AnswerDownloadCallback(VZyBookInfoActivity activity, VZyStandardAnswer answer, String totalScore, DownloadImageUtil imageUtil, VZyDownloadAnswerDialog dialog){
		this.activity = activity;
		this.answer = answer;
		this.totalScore = totalScore;
		this.imageUtil = imageUtil;
		this.dialog = dialog;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		if (!activity.downloadCancelled) {
			VZyStandardAnswer standardAnswer = result.getModelArg(0, new VZyStandardAnswer());
			LogUtils.e(result.getReqStr());
			AppSession.getBookCache().saveStandardAnswer(standardAnswer, answer.getId());
			// split returns at least one element, even for an empty string, so answers.length is
			// never zero below.
			String[] answers = standardAnswer.getAnswers().split("\\|");
			// Share of the progress per image, scaled by 10000
			String scorePerPic = new BigDecimal(String.valueOf(totalScore)).divide(new BigDecimal(String.valueOf(answers.length)), 4, BigDecimal.ROUND_HALF_UP).toString();
			BigDecimal onePicPrice = new BigDecimal(String.valueOf(scorePerPic)).multiply(new BigDecimal(String.valueOf(10000)));
			// Worked case: totalScore "1" with 3 images gives 0.3333, then 3333.0000, so index is
			// 3333 and the count below grows by 9999.
			int index = onePicPrice.intValue();
			BigDecimal pointPrice = new BigDecimal(String.valueOf(onePicPrice.toString())).multiply(new BigDecimal(String.valueOf(String.valueOf(answers.length))));
			activity.downloadedAnswerCount += pointPrice.intValue();
			activity.downloadImageStep(imageUtil, answers, index, dialog, totalScore);
		}
	}
	
	@Override
	protected void taskFailed(int resultCode, String errorMessage, VReqResultContext result) {
		if (!activity.downloadCancelled) {
			dialog.finishWithError();
			activity.downloadStep = 0;
			activity.runOnUi(new ShowDownloadFailedRunnable(this));
			activity.downloadStep = 1;
		}
	}
}
