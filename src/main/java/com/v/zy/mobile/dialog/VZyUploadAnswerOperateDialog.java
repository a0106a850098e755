package com.v.zy.mobile.dialog;

import android.view.View;

import com.v.zy.R;
import com.v.zy.mobile.listener.ImageEventListener;

import org.vwork.mobile.ui.delegate.ClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * What to do with an uploaded answer photo: look at it, insert one after it, or delete it.
 */
@VLayoutTag(R.layout.upload_answer_operate)
public class VZyUploadAnswerOperateDialog extends VZySheetDialog implements ClickDelegate {
	@VViewTag(R.id.btn_show)
	private View showButton;
	@VViewTag(R.id.btn_insert)
	private View insertButton;
	@VViewTag(R.id.btn_delete)
	private View deleteButton;
	// Bound so that it closes the sheet too.
	@VViewTag(value = R.id.btn_cancel, clickable = true)
	private View cancelButton;

	private ImageEventListener listener;

	public VZyUploadAnswerOperateDialog(ImageEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Closes before any branch; cancel has no branch and only closes.
		close();
		if (v == showButton) {
			listener.onShowImage();
		} else if (v == insertButton) {
			listener.onInsertImage();
		} else if (v == deleteButton) {
			listener.onDeleteImage();
		}
	}
}
