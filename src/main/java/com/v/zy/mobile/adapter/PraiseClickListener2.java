/*
 * Praises a comment from a row updated by refreshItem, passing it to the host activity only when
 * its praise flag is missing or 0, so a comment already praised is not sent again.
 */
package com.v.zy.mobile.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.v.zy.model.VZyArticleSkillComment;

class PraiseClickListener2 implements OnClickListener {
	final CompositionCommentAdapter adapter;
	final VZyArticleSkillComment comment;
	
	PraiseClickListener2(CompositionCommentAdapter adapter,
			VZyArticleSkillComment comment) {
		super();
		this.adapter = adapter;
		this.comment = comment;
	}


	@Override
	public void onClick(View view) {
		if (!comment.hasPraiseFlag() || comment.getPraiseFlag() == 0) {
			adapter.activity.praiseComment(comment);
		}		
	}

}
