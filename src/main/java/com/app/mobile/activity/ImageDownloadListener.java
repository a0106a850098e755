/*
 * Receives each standard-answer image load and moves the download chain forward using state held
 * on the activity. A loaded image adds index to downloadSucceeded and advances pathIndex; when an
 * answer's images are done, pathIndex resets and answerIndex moves on to the next standard answer.
 * After the last answer, the download is marked complete in the book cache.
 */
package com.app.mobile.activity;

import android.graphics.Bitmap;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyDownloadAnswerDialog;
import com.v.zy.mobile.listener.ImageLoadListener;
import com.v.zy.mobile.util.DownloadImageUtil;

class ImageDownloadListener implements ImageLoadListener{
	final VZyBookInfoActivity activity;
	final int index;
	final String[] answerArray;
	final VZyDownloadAnswerDialog dialog;
	final DownloadImageUtil imageUtil;
	final String text;
	
	ImageDownloadListener(VZyBookInfoActivity activity, int index, String[] answerArray, VZyDownloadAnswerDialog dialog, DownloadImageUtil imageUtil, String text){
		this.activity = activity;
		this.index = index;
		this.answerArray = answerArray;
		this.dialog = dialog;
		this.imageUtil = imageUtil;
		this.text = text;
	}

	@Override
	public boolean shouldLoad(String url) {
		return true;
	}

	@Override
	public void onFailed(int code, String msg) {
		if (!activity.downloadCancelled) {
			dialog.finishWithError();
			activity.downloadStep = 1;
			activity.runOnUi(new AnswerImageFailedRunnable(this));
			activity.downloadStep = 1;
		}
		
	}

	@Override
	public void onLoaded(Bitmap bitmap) {
		if (!activity.downloadCancelled) {
			activity.downloadSucceeded += index;
			activity.pathIndex ++;
			// With three images, loads that leave pathIndex at 1 or 2 request the next image, and
			// the third load ends this answer.
			if (activity.pathIndex < answerArray.length)
			{
				dialog.updateProgress(activity.downloadSucceeded);
				activity.downloadImageStep(imageUtil, answerArray, index, dialog, text);
			}else {
				activity.pathIndex = 0;
				activity.answerIndex ++;
				// Progress goes to the dialog only while work remains; the last answer ends with
				// finishWithSuccess instead.
				if (activity.answerIndex < activity.standardAnswers.getCount())
				{
					dialog.updateProgress(activity.downloadSucceeded);
					activity.downloadStandardAnswerStep(dialog, imageUtil, text);
				}else {
					dialog.finishWithSuccess();
					AppSession.getBookCache().markAnswersDownloaded(activity.book);
					activity.downloadStep = 1;
					activity.runOnUi(new AnswersDownloadedRunnable(this));
				}
			}
		}
	}

}
