/*
 * Fills the photo album screen from a request result of up to four arguments. Argument 0 carries
 * the article's praise and comment counts and praise type, which update the buttons. Argument 1
 * holds hot comments and argument 2 the latest comments. Argument 3 holds the new comment count.
 */
package com.app.mobile.activity;

import android.graphics.drawable.Drawable;

import com.v.zy.R;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.RelaxArticleBase;
import com.v.zy.model.RelaxCommentList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;

class PhotoArticleTask extends ActivityStack{
	final VZyPhotoAlbumDetailActivity activity;
	PhotoArticleTask(VZyPhotoAlbumDetailActivity activity, UiHost listener) {
		super(listener);
		this.activity = activity;
	}
	
	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		RelaxArticleBase article = ctx.getModelArg(0, new RelaxArticleBase());
		if(article != null) {
			// A missing praise or comment count is stored as 0 before it is shown on its button.
			activity.article.setPraiseNum(article.hasPraiseNum()?article.getPraiseNum():0);
			activity.article.setCommentNum(article.hasCommentNum()?article.getCommentNum():0);
			activity.article.setPraiseType(article.getPraiseType());
			activity.commentButton.setText(activity.article.getCommentNum() + "");
			int praiseType = activity.article.getPraiseType();
			activity.praiseButton.setText(activity.article.getPraiseNum() + "");
            // Praise type 1 makes the praise button unclickable and swaps its top icon to the
            // praised drawable. Any other type keeps it clickable and leaves the icon as it is.
            if (praiseType == 1) {
            	activity.praiseButton.setClickable(false);
            	Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_dianzan_r_relaxed);
            	// setCompoundDrawables needs explicit bounds, so the drawable is sized to its own
            	// minimum width and height.
            	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                activity.praiseButton.setCompoundDrawables(null, drawable, null, null);
            } else {
            	activity.praiseButton.setClickable(true);
            	
            }
		}
		// Comments are added to the activity's existing lists rather than replacing them.
		RelaxCommentList hotComments = ctx.getModelArg(1, new RelaxCommentList());
		activity.hotComments.addAll(hotComments);
		RelaxCommentList newComments = ctx.getModelArg(2, new RelaxCommentList());
		activity.latestComments.addAll(newComments); 
		// If argument 3 is absent the new comment count becomes 0.
		activity.newCommentCount = ctx.hasArg(3) ? ctx.getLongArg(3) : 0;
	}	
}
