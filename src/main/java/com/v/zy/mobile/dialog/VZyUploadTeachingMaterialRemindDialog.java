package com.v.zy.mobile.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.CommentActionListener;

import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.delegate.ClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * Asked before a new teaching material is applied for: download its answers first when they come
 * (onChoice) or only apply (onCommit).
 */
@VLayoutTag(R.layout.confirm)
public class VZyUploadTeachingMaterialRemindDialog extends AVDialog implements ClickDelegate {
	@VViewTag(R.id.txt_title)
	private TextView titleText;
	@VViewTag(R.id.txt_local)
	private TextView contentText;
	@VViewTag(R.id.btn_choice)
	private Button choiceButton;
	@VViewTag(R.id.btn_commit)
	private Button commitButton;

	private CommentActionListener listener;

	public VZyUploadTeachingMaterialRemindDialog(CommentActionListener listener) {
		this.listener = listener;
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
		titleText.setText("申请教材");
		contentText.setText("答案上传后，要先下载到手机里吗？");
		choiceButton.setText("先下载");
		commitButton.setText("只申请");
	}

	@Override
	public void onClick(View v) {
		dismissDialog();
		if (v == choiceButton) {
			// choice ends in onDownloadFirstChosen and commit ends in onApplyOnlyChosen, unless an
			// earlier link is overridden.
			listener.onChoice();
		} else if (v == commitButton) {
			listener.onCommit();
		}
	}
}
