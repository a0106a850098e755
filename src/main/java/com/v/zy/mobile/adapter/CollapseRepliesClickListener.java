/*
 * Handles the collapse control for a comment's replies by marking it not expanded and redrawing,
 * so bindReplies limits the nested list back to two rows.
 */
package com.v.zy.mobile.adapter;

import android.view.View;

import com.v.zy.model.RelaxComment;

class CollapseRepliesClickListener implements View.OnClickListener {

	final RelaxCommentAdapter adapter;
	final RelaxComment comment;

	CollapseRepliesClickListener(RelaxCommentAdapter adapter, RelaxComment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		adapter.setReplyExpanded(comment.getId(), false);
		adapter.notifyDataSetChanged();
	}
}
