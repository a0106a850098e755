/*
 * Handles the click on the link for remaining replies. If the comment already has an entry in the
 * adapter's expansion map, it is marked expanded and the list is redrawn. Otherwise the adapter's
 * replyMoreListener, when set, is asked to fetch replies for this row position and comment id.
 */
package com.v.zy.mobile.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.v.zy.model.VZyArticleSkillComment;

class ExpandRepliesListener implements OnClickListener {
	
	final CompositionCommentAdapter adapter;
	final VZyArticleSkillComment comment;
	final int position;
	
	ExpandRepliesListener(CompositionCommentAdapter adapter,
			VZyArticleSkillComment comment, int position) {
		super();
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if(adapter.expandedMap.containsKey(comment.getId())){
					adapter.expandedMap.put(comment.getId(), true);
					adapter.notifyDataSetChanged();
		}else {
				if(adapter.replyMoreListener != null){
						adapter.replyMoreListener.onReplyMore(position, comment.getId());
	    		}
		}			
	}

}
