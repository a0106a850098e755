/*
 * Opens the comment action dialog when a row of a comment's sub-reply list is clicked. It hands
 * SubReplyActionListener the clicked position, so the like and reply actions apply to that
 * sub-reply.
 */
package com.v.zy.mobile.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.v.zy.mobile.dialog.VZyCompositionDialog;
import com.v.zy.model.VZyArticleSkillComment;

class CommentItemClickListener implements AdapterView.OnItemClickListener{
	final CompositionCommentAdapter adapter;
	final VZyArticleSkillComment comment;

	CommentItemClickListener(CompositionCommentAdapter adapter, VZyArticleSkillComment comment){
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		adapter.activity.showDialog(new VZyCompositionDialog(new SubReplyActionListener(this, i)));
	}
}
