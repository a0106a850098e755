/*
 * Item click handler for a comment's nested reply list: each tap opens a composition dialog whose
 * ReplyDialogListener acts on the reply at the tapped position.
 */
package com.v.zy.mobile.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.v.zy.mobile.dialog.VZyCompositionDialog;
import com.v.zy.model.RelaxComment;

class ReplyItemClickListener implements AdapterView.OnItemClickListener {

	final RelaxCommentAdapter adapter;
	final RelaxComment comment;

	ReplyItemClickListener(RelaxCommentAdapter adapter,
			RelaxComment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		adapter.activity.openDialog(new VZyCompositionDialog(new ReplyDialogListener(this, position)));
	}
}
