package com.app.mobile.activity;

import android.view.View;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyQuestionNaireList;

import org.vwork.comm.request.VReqResultContext;

/**
 * Shows the questionnaire the server sends back; once the user has answered (argument 1) it shows
 * the counts, locks the choices and hides the submit button.
 */
class QuestionnaireCallback extends ActivityStack {
	final VZyQuestionnaireActivity activity;

	QuestionnaireCallback(VZyQuestionnaireActivity activity, org.vwork.mobile.ui.IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		activity.questions = ctx.getModelArg(0, new VZyQuestionNaireList());
		// When argument 1 is missing or false, the flags stay as they were and the questionnaire
		// stays open.
		if (ctx.hasArg(1) && ctx.getBooleanArg(1)) {
			activity.showAnswers = true;
			activity.allowSelect = false;
			activity.submitButton.setVisibility(View.GONE);
		}
		// The adapter gets the flags only after they are settled. Single choice follows
		// allowSelect and editable follows showAnswers.
		activity.questionAdapter.setData(activity.questions, activity.selectedAnswers);
		activity.questionAdapter.setSingleChoice(activity.allowSelect);
		activity.questionAdapter.setEditable(activity.showAnswers);
		activity.questionAdapter.notifyDataSetChanged();
	}
}
