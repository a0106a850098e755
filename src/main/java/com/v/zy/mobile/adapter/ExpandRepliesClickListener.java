/*
 * Handles the "view remaining" control that bindReplies shows while fewer replies are loaded than
 * the comment's total.
 */
package com.v.zy.mobile.adapter;

import android.view.View;

import com.v.zy.model.RelaxComment;

class ExpandRepliesClickListener implements View.OnClickListener {

	final RelaxCommentAdapter adapter;
	final RelaxComment comment;
	final int position;

	ExpandRepliesClickListener(RelaxCommentAdapter adapter, RelaxComment comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// A comment with any entry in expandedReplies is just expanded locally; one with no entry
		// asks moreRepliesListener to fetch replies for this row and id, and nothing happens if no
		// listener is set.
		if (adapter.expandedReplies.containsKey(comment.getId())) {
			adapter.expandedReplies.put(comment.getId(), true);
			adapter.notifyDataSetChanged();
		} else if (adapter.moreRepliesListener != null) {
			adapter.moreRepliesListener.onMoreReplies(position, comment.getId());
		}
	}
}
