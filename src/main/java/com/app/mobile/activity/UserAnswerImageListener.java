/*
 * Receives each user-answer image load and advances a two-level loop over answers and their image
 * paths, using pathIndex, answerIndex and downloadSucceeded on the activity. After the last image
 * of the last answer, it saves the list to the book cache, marks user answers as downloaded and
 * records each answer by id. It then posts one of two runnables, depending on whether every user
 * answer is now downloaded. Nothing happens once downloadCancelled is set.
 */
package com.app.mobile.activity;

import android.graphics.Bitmap;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyDownloadAnswerDialog;
import com.v.zy.mobile.listener.ImageLoadListener;
import com.v.zy.mobile.util.DownloadImageUtil;
import com.v.zy.model.VZyUserAnswer;
import com.v.zy.model.VZyUserAnswerList;
import com.v.zy.model.VZyUserAnswerPathList;

class UserAnswerImageListener implements ImageLoadListener {
	final VZyBookInfoActivity activity;
	final int index;
	final VZyUserAnswerPathList pathList;
	final VZyDownloadAnswerDialog dialog;
	final VZyUserAnswerList answerList;
	final DownloadImageUtil imageUtil;
	final String text;
	
	UserAnswerImageListener(VZyBookInfoActivity activity, int index, VZyUserAnswerPathList pathList, VZyDownloadAnswerDialog dialog, VZyUserAnswerList answerList, DownloadImageUtil imageUtil, String text){
		this.activity = activity;
		this.index = index;
		this.pathList = pathList;
		this.dialog = dialog;
		this.answerList = answerList;
		this.imageUtil = imageUtil;
		this.text = text;
	}

	@Override
	public void onLoaded(Bitmap bitmap) {
		if (!activity.downloadCancelled) {
			// index is added as progress for each loaded image, and the dialog shows the running
			// total.
			activity.downloadSucceeded += index;
			activity.pathIndex ++;
			if (activity.pathIndex < pathList.getCount())
			{
				dialog.updateProgress(activity.downloadSucceeded);
				activity.downloadUserAnswerPathStep(answerList, imageUtil, pathList, index, dialog, text);
			}else {
				activity.pathIndex = 0;
				activity.answerIndex ++;
				if (activity.answerIndex < answerList.getCount())
				{
					dialog.updateProgress(activity.downloadSucceeded);
					activity.downloadUserAnswerStep(answerList, dialog, imageUtil, text);
				}else {
					dialog.finishWithSuccess();
					AppSession.getBookCache().saveDownloadedUserAnswers(answerList, activity.book.getId());
					AppSession.getBookCache().markUserAnswersDownloaded(activity.book);
					
					// The map is keyed by answer id, so an answer downloaded twice counts once.
					for (VZyUserAnswer each : answerList)
						activity.downloadedUserAnswerMap.put(each.getId(), each);
					
					// A map as large as userAnswers means every user answer is now local: 5 of 5
					// posts the all-downloaded runnable, and 3 of 5 posts the partial one.
					if (activity.downloadedUserAnswerMap.size() ==  activity.userAnswers.getCount())
					{
						activity.runOnUi(new AllUserAnswersDownloadedRunnable(this));
						
					}else {
						activity.runOnUi(new UserAnswersDownloadedRunnable(this));
					}
				}
			}
		}
	}

	@Override
	public boolean shouldLoad(String url) {
		return true;
	}

	@Override
	public void onFailed(int code, String msg) {
		// A failure ends the chain: the dialog shows an error and a runnable reports it on the UI.
		if (!activity.downloadCancelled) {
			dialog.finishWithError();
			activity.runOnUi(new UserAnswerImageFailedRunnable(this));
			activity.downloadStep = 1;
		}
		
	}

}
