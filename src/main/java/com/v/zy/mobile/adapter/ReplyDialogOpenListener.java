/*
 * Opens a composition dialog when a comment's title area is clicked, with a ReplyDialogCallback
 * that reads this listener's adapter and comment.
 */
package com.v.zy.mobile.adapter;

import android.view.View;

import com.v.zy.mobile.dialog.VZyCompositionDialog;
import com.v.zy.model.RelaxComment;

class ReplyDialogOpenListener implements View.OnClickListener {

	final RelaxCommentAdapter adapter;
	final RelaxComment comment;

	ReplyDialogOpenListener(RelaxCommentAdapter adapter, RelaxComment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.openDialog(new VZyCompositionDialog(new ReplyDialogCallback(this)));
	}
}
