package com.v.zy.mobile.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.FunctionChoiceListener;

import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.delegate.ClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * Camera (0) or album (1): the pick closes the dialog and reaches the action listener's
 * onChoice; close reaches onSharePopupCancel. A label source may rename the two buttons.
 */
@VLayoutTag(R.layout.function_photo_choice_dialog)
public class VZyFunctionPhotoChoiceDialog extends AVDialog implements ClickDelegate {
	@VViewTag(R.id.photograph)
	private Button photographButton;
	@VViewTag(R.id.album)
	private Button albumButton;
	@VViewTag(R.id.close)
	private Button closeButton;

	private FunctionChoiceListener action;
	private FunctionChoiceListener labelSource;

	public VZyFunctionPhotoChoiceDialog(FunctionChoiceListener listener) {
		// A single listener both acts on the pick and supplies the labels.
		this(listener, listener);
	}

	public VZyFunctionPhotoChoiceDialog(FunctionChoiceListener action, FunctionChoiceListener labelSource) {
		this.action = action;
		this.labelSource = labelSource;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (!AppSession.nativeDialogStyle) {
			applyCustomStyle();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onViewsBound() {
		super.onViewsBound();
		// A source without labels keeps the layout's texts.
		String label = labelSource.getChoiceText(0, 0);
		// Only the first label is checked. When it is set, the second is used as it is.
		if (label != null) {
			photographButton.setText(label);
			albumButton.setText(labelSource.getChoiceText(1, 0));
		}
	}

	@Override
	public void onClick(View v) {
		// Every bound button closes the dialog before the listener hears of it.
		close();
		if (v == photographButton) {
			action.onChoice(0);
		} else if (v == albumButton) {
			action.onChoice(1);
		} else if (v == closeButton) {
			action.onSharePopupCancel();
		}
	}
}
