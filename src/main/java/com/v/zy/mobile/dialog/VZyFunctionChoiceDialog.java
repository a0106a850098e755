package com.v.zy.mobile.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.FunctionChoiceListener;

import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.delegate.ClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * Two options labelled by the listener (getChoiceText(index, 0)) under an optional heading; a
 * pick closes the dialog and reaches onChoice, cancel reaches onSharePopupCancel.
 */
@VLayoutTag(R.layout.function_choice_dialog)
public class VZyFunctionChoiceDialog extends AVDialog implements ClickDelegate, AdapterView.OnItemClickListener {
	@VViewTag(R.id.txt_title)
	private TextView titleText;
	@VViewTag(R.id.list_function)
	private ListView functionList;
	@VViewTag(R.id.list_cancel)
	private View cancelView;

	private String title;
	private FunctionChoiceListener listener;

	public VZyFunctionChoiceDialog(String title, FunctionChoiceListener listener) {
		this.title = title;
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Applied before super.onCreate, the same order used by every dialog here.
		if (!AppSession.nativeDialogStyle) {
			applyCustomStyle();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onViewsBound() {
		super.onViewsBound();
		// No heading without a title.
		titleText.setVisibility(title == null ? View.GONE : View.VISIBLE);
		titleText.setText(title);
		// Exactly two options. The second argument of getChoiceText is always 0 here.
		String[] labels = { listener.getChoiceText(0, 0), listener.getChoiceText(1, 0) };
		functionList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, labels));
		functionList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		close();
		// position is 0 or 1, in the order of the labels.
		listener.onChoice(position);
	}

	@Override
	public void onClick(View v) {
		// Picks arrive through onItemClick; here only cancel is handled and other clicks do
		// nothing.
		if (v == cancelView) {
			close();
			listener.onSharePopupCancel();
		}
	}
}
