/*
 * On click, marks the held comment's id as expanded in CompositionCommentAdapter and redraws the
 * list; the refresh is what lets the expanded state reach the visible rows.
 */
package com.v.zy.mobile.adapter;

import android.view.View;

import com.v.zy.model.VZyArticleSkillComment;

class CommentLikeListener implements View.OnClickListener{
	final CompositionCommentAdapter adapter;
	final VZyArticleSkillComment comment;

	CommentLikeListener(CompositionCommentAdapter adapter, VZyArticleSkillComment comment){
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View view) {
		adapter.setExpanded(comment.getId(), true);
		adapter.notifyDataSetChanged();
	}
}
