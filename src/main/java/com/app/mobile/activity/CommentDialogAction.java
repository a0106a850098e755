/*
 * Links the comment dialog to the photo album screen. While the dialog is shown, zooming on the
 * current page fragment's attacher is off, and it is turned back on when the dialog is dismissed.
 * Sending builds a RelaxComment from the session user and the current article and passes it to
 * praiseRequester under tag "h".
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyCommentDialog;
import com.v.zy.model.RelaxComment;

class CommentDialogAction implements VZyCommentDialog.IAction {
	final VZyPhotoAlbumDetailActivity activity;
	
	CommentDialogAction(VZyPhotoAlbumDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onShow() {
		// A null attacher on the current fragment leaves zoom unchanged here and in onDismiss.
		if(activity.pagerAdapter.getCurrentFragment().getAttacher() != null) {
			activity.pagerAdapter.getCurrentFragment().getAttacher().setZoomable(false);
		}
	}
	
	@Override
	public void onDismiss() {
		if(activity.pagerAdapter.getCurrentFragment().getAttacher() != null) {
			activity.pagerAdapter.getCurrentFragment().getAttacher().setZoomable(true);
		}
	}
	
	@Override
	public void onSend(String comment) {
		RelaxComment relaxComment = new RelaxComment();
		relaxComment.setUserId(AppSession.getUser().getId());
		relaxComment.setBaseId(activity.article.getId());
		//设置自己的昵称
		relaxComment.setNickname(AppSession.getUser().getNickname());
		//设置自己的头像，没有头像传空串
		relaxComment.setHeadPortrait(AppSession.getUser().hasHeadPortrait()?AppSession.getUser().getHeadPortrait():"");
		relaxComment.setContent(comment);
		activity.praiseRequester.sendRequest(activity, "h", relaxComment);
	}
}
