/*
 * Error report dialog with a fixed list of four reasons, a text field and two buttons. Tapping a
 * row makes that reason the single selection and refreshes the list so that only its box is
 * checked. Commit refuses with a toast until a reason is chosen, then sends the reason text to
 * ConcernListener.onReport and closes. The choice button closes without reporting, and tapping the
 * full layout toggles the keyboard off when the text field is active.
 */
package com.v.zy.mobile.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ConcernListener;

import java.util.ArrayList;

import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.delegate.AdapterDelegate;
import org.vwork.mobile.ui.delegate.ClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.error_correction_dialog)
public class VZyErrorCorrectionDialog extends AVDialog implements AdapterDelegate, ClickDelegate {
	@VViewTag(R.id.btn_layout_full)
	private RelativeLayout fullLayout;
	@VViewTag(R.id.edit_info)
	private EditText infoEdit;
	@VViewTag(R.id.btn_choice)
	private Button choiceButton;
	@VViewTag(R.id.btn_commit)
	private Button commitButton;
	@VViewTag(R.id.lv)
	private ListView listView;

	private ArrayList<String> reasons = new ArrayList<String>();
	private ConcernListener listener;
	/**
	 * -1 means nothing is chosen yet; any other value is an index into reasons.
	 */
	private int selectedReason = -1;

	public VZyErrorCorrectionDialog(ConcernListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if(!AppSession.nativeDialogStyle){
			applyCustomStyle();
		}
		// The list is cleared first so that a repeated onCreate does not list each reason twice.
		// It is filled before super.onCreate.
		reasons.clear();
		reasons.add("书籍年级科目传错");
		reasons.add("书分类信息错误");
		reasons.add("答案页数缺少");
		reasons.add("答案内容错误");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onViewsBound() {
		super.onViewsBound();
		((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v == choiceButton) {
      dismissDialog();
		} else if (v == commitButton) {
			// For example, with no row tapped selectedReason is still -1, so the toast shows and
			// the dialog stays open.
			if (selectedReason < 0)
				showToast("请选择报错内容!");
			else {
				listener.onReport(reasons.get(selectedReason));
				dismissDialog();
			}
		} else if (v == fullLayout) {
			InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			// The toggle is used only when the input manager reports infoEdit as active.
			if (manager.isActive(infoEdit))
				manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * The row layout is the same one the answer download list uses; here its ok mark is always
	 * hidden.
	 */
	@VLayoutTag(R.layout.download_user_answer_dialog_item)
	public class VZyAdapter extends org.vwork.mobile.ui.AdapterItem implements org.vwork.mobile.ui.delegate.ItemClickDelegate {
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
				// The whole list is refreshed so that update unchecks the row that was chosen
				// before.
				checkBox.setChecked(true);
				selectedReason = position;
				((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
			}
		}

		@Override
		public void update(int position) {
			nameText.setText(reasons.get(position));
			checkBox.setClickable(false);
			if (selectedReason == position) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}
			okText.setVisibility(View.GONE);
		}
	}

	@Override
	public org.vwork.mobile.ui.AdapterItem createItem(View view, int layoutResourceId, int position) {
		return new VZyAdapter();
	}

	@Override
	public int getItemCount(View view) {
		// The list has one row per reason in the list.
		return reasons.size();
	}
}
