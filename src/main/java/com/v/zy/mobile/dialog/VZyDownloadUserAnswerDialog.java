/*
 * Lets the user pick uploaded answers to download from a list. Each row shows the uploader's
 * nickname. Answers whose id is already in answersById show the ok mark and cannot be checked. The
 * other rows toggle on a row tap and are kept in checkedPositions, keyed by list position. Commit
 * closes the dialog and hands that map to AnswerListener.onAnswersSelected, while onDestroy calls
 * the same method with null.
 */
package com.v.zy.mobile.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.AnswerListener;
import com.v.zy.model.VZyUserAnswer;
import com.v.zy.model.VZyUserAnswerList;

import java.util.HashMap;

import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.delegate.AdapterDelegate;
import org.vwork.mobile.ui.delegate.ClickDelegate;
import org.vwork.mobile.ui.delegate.ItemClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.download_user_answer_dialog)
public class VZyDownloadUserAnswerDialog extends AVDialog implements AdapterDelegate, ClickDelegate {
	@VViewTag(R.id.lv)
	private ListView listView;
	@VViewTag(R.id.btn_commit)
	private Button commitButton;
	private VZyUserAnswerList answers = new VZyUserAnswerList();
	/**
	 * Ids of the answers the user already has. The constructor keeps the caller's map by
	 * reference.
	 */
	private HashMap<Long, VZyUserAnswer> answersById = new HashMap<Long, VZyUserAnswer>();
	private AnswerListener listener;
	/**
	 * Maps each checked row's position to its answer. The map is handed to the listener as it is,
	 * so its keys are indexes into answers.
	 */
	private HashMap<Integer, Object> checkedPositions = new HashMap<Integer, Object>();

	public VZyDownloadUserAnswerDialog(AnswerListener listener, VZyUserAnswerList answers, HashMap<Long, VZyUserAnswer> answersById) {
		this.listener = listener;
		this.answers = answers;
		this.answersById = answersById;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if(!AppSession.nativeDialogStyle){
			applyCustomStyle();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onViewsBound() {
		super.onViewsBound();
		((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onDialogStarted() {
		super.onDialogStarted();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Every destroy reports null instead of a selection, whether or not commit was tapped
		// before.
		listener.onAnswersSelected(null);
	}

	@Override
	public void onClick(View v) {
		if (v == commitButton) {
      dismissDialog();
			listener.onAnswersSelected(checkedPositions);
		}
	}

	@VLayoutTag(R.layout.download_user_answer_dialog_item)
	public class VZyAdapter extends org.vwork.mobile.ui.AdapterItem implements ItemClickDelegate {
		@VViewTag(R.id.txt_name)
		private TextView nameText;
		@VViewTag(R.id.ok)
		private TextView okText;
		@VViewTag(R.id.cb)
		private CheckBox checkBox;
		@VViewTag(R.id.rl)
		private RelativeLayout rowLayout;

		@Override
		public void onItemClick(int position, View view) {
			if (view == rowLayout) {
				// answers that were already downloaded cannot be selected again
				if (answersById.containsKey(answers.get(position).getId())) {
					checkBox.setChecked(false);
				} else {
					// The toggle is keyed by position: tapping row 2 twice adds key 2 and then
					// removes it, leaving the map as it was.
					if (!checkBox.isChecked()) {
						checkBox.setChecked(true);
						checkedPositions.put(position, answers.get(position));
					} else {
						checkBox.setChecked(false);
						checkedPositions.remove(position);
					}
				}
			}
		}

		@Override
		public void update(int position) {
			nameText.setText(answers.get(position).getUserNickname() + "(上传的答案)");
			// The box only mirrors the state; taps on the row, not on the box, change it.
			checkBox.setClickable(false);
			if (answersById.containsKey(answers.get(position).getId())) {
				checkBox.setChecked(false);
				okText.setVisibility(View.VISIBLE);
			} else {
				// The check is rebuilt from checkedPositions each time a row is updated, not taken
				// from the view's earlier state.
				if (checkedPositions.containsKey(position)) {
					checkBox.setChecked(true);
				} else {
					checkBox.setChecked(false);
				}
				okText.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public org.vwork.mobile.ui.AdapterItem createItem(View view, int layoutResourceId, int position) {
		// A fresh item is made on each call; all selection state lives in the dialog's fields.
		return new VZyAdapter();
	}

	@Override
	public int getItemCount(View view) {
		return answers.getCount();
	}
}
