package com.v.zy.mobile.dialog;

import android.view.View;

import com.v.zy.R;
import com.v.zy.mobile.listener.CommentActionListener;

import org.vwork.mobile.ui.delegate.ClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * Bottom sheet over a comment or reply: praise it (onChoice) or reply to it (onCommit).
 */
@VLayoutTag(R.layout.dialog_composition_layout)
public class VZyCompositionDialog extends VZySheetDialog implements ClickDelegate {
	@VViewTag(R.id.praise_btn)
	private View praiseButton;
	@VViewTag(R.id.comment_btn)
	private View replyButton;
	// Bound so that it closes the sheet too.
	@VViewTag(value = R.id.btn_cancel, clickable = true)
	private View cancelButton;

	private CommentActionListener listener;

	public VZyCompositionDialog(CommentActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Closes before any branch, so cancel needs no branch of its own.
		close();
		if (v == praiseButton) {
			listener.onChoice();
		} else if (v == replyButton) {
			listener.onCommit();
		}
	}
}
