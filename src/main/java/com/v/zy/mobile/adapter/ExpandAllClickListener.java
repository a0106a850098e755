/*
 * Handles the control shown once all replies are loaded but not expanded: it marks the comment
 * expanded and redraws, so every loaded reply appears and a collapse control replaces it.
 */
package com.v.zy.mobile.adapter;

import android.view.View;

import com.v.zy.model.RelaxComment;

class ExpandAllClickListener implements View.OnClickListener {

	final RelaxCommentAdapter adapter;
	final RelaxComment comment;

	ExpandAllClickListener(RelaxCommentAdapter adapter, RelaxComment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		adapter.setReplyExpanded(comment.getId(), true);
		adapter.notifyDataSetChanged();
	}
}
