/*
 * Opens the comment action dialog for one top-level comment. ReplyActionListener reads the adapter
 * and comment held here when the user picks like or reply.
 */
package com.v.zy.mobile.adapter;

import android.view.View;

import com.v.zy.mobile.dialog.VZyCompositionDialog;
import com.v.zy.model.VZyArticleSkillComment;

class ReplyClickListener implements View.OnClickListener{
    final CompositionCommentAdapter adapter;
    final VZyArticleSkillComment comment;

    ReplyClickListener(CompositionCommentAdapter adapter, VZyArticleSkillComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.showDialog(new VZyCompositionDialog(new ReplyActionListener(this)));
    }
}
