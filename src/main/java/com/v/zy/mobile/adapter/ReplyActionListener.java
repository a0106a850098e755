/*
 * Carries out the comment dialog's actions for a top-level comment. Users who are not logged in
 * are sent to the login screen instead. A like calls praise with the comment id and 0. A reply
 * opens the shared input bar addressed to the comment's nickname.
 */
package com.v.zy.mobile.adapter;

import android.view.View;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.app.mobile.activity.VZyOtherLoginActivity;
import com.v.zy.mobile.listener.CommentActionListener;
import com.v.zy.mobile.util.ViewUtil;

class ReplyActionListener implements CommentActionListener{
    final ReplyClickListener parent;

    ReplyActionListener(ReplyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLike() {
        if(!AppSession.isLoggedIn()){
            parent.adapter.activity.openActivity(VZyOtherLoginActivity.class);
        }else{
            parent.adapter.activity.praise(parent.comment.getId(), 0);
        }
    }

    @Override
    public void onReply() {
        if(!AppSession.isLoggedIn()){
            parent.adapter.activity.openActivity(VZyOtherLoginActivity.class);
        }else{
            parent.adapter.inputEdit.setHint("对" + (parent.comment.hasNickname() ? parent.comment.getNickname() : "") + "说");
            parent.adapter.inputLayout.setVisibility(View.VISIBLE);
            parent.adapter.inputButton.setVisibility(View.GONE);
            // Tag 1 holds 1 and tag 2 the comment, which tells this reply apart from a sub-reply,
            // for which SubReplyActionListener stores 2.
            parent.adapter.inputEdit.setTag(R.id.tag_1, 1);
            parent.adapter.inputEdit.setTag(R.id.tag_2, parent.comment);
            parent.adapter.inputEdit.requestFocus();
            ViewUtil.toggleKeyboard(parent.adapter.inputEdit);
        }
    }
}
