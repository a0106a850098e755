/*
 * Collapses a comment's replies: it marks the comment's id false in the adapter's expansion map
 * and redraws the list, so getView shows at most two replies again.
 */
package com.v.zy.mobile.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.v.zy.model.VZyArticleSkillComment;

class CollapseRepliesListener implements OnClickListener {
	final CompositionCommentAdapter adapter;
	final VZyArticleSkillComment comment;
	
	CollapseRepliesListener(CompositionCommentAdapter adapter,
			VZyArticleSkillComment comment) {
		super();
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View view) {
		adapter.setExpanded(comment.getId(), false);
		adapter.notifyDataSetChanged();
	}

}
