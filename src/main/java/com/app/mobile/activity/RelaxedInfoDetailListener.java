/*
 * Applies an article detail response to the article screen. Argument 0 updates the praise count,
 * comment count and praise type on the activity's article and on its buttons. Arguments 1 and 2
 * are appended to the hot and all comment lists, and argument 3 becomes the comment total. After
 * redrawing, it sends notification "9078" carrying the total and ends the pull animation, which a
 * failure also does.
 */
package com.app.mobile.activity;

import android.graphics.drawable.Drawable;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.model.RelaxArticleBase;
import com.v.zy.model.RelaxCommentList;

import com.v.zy.mobile.listener.ActivityStack;
import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;

/**
 * 文章详情访问侦听器
 *
 */
class RelaxedInfoDetailListener extends ActivityStack {
     final VZyRelaxedInfoActivity activity;

    RelaxedInfoDetailListener(VZyRelaxedInfoActivity activity, UiHost builder) {
        super(builder);
        this.activity = activity;
    }

    @Override
    protected void taskSucceed(VReqResultContext resultCtx) {

        LogUtils.e(resultCtx.getReqStr());

        RelaxArticleBase article = resultCtx.getModelArg(0, new RelaxArticleBase());

        if (article != null) {

            activity.vArticle.setPraiseNum(article.getPraiseNum());
            activity.vArticle.setCommentNum(article.getCommentNum());
            activity.vArticle.setPraiseType(article.getPraiseType());
            // Concatenating with "" turns the number into the button's text.
            activity.vCommentButton.setText("" + activity.vArticle.getCommentNum());

            int praiseType = activity.vArticle.getPraiseType();
            activity.vPraisedButton.setText("" + activity.vArticle.getPraiseNum());

            // A praiseType of 1 makes the praise button unclickable and places
            // icon_dianzan_r_relaxed above its text. Any other value makes it clickable again
            // without changing its icon.
            if (praiseType == 1) {
                activity.vPraisedButton.setClickable(false);
                Drawable userIcon = activity.getResources().getDrawable(R.drawable.icon_dianzan_r_relaxed);
                // setCompoundDrawables draws a drawable only within bounds already set on it, so
                // the bounds are set from its minimum size first.
                userIcon.setBounds(0, 0, userIcon.getMinimumWidth(), userIcon.getMinimumHeight());
                //将图片显示在TextView的上方
                activity.vPraisedButton.setCompoundDrawables(null, userIcon, null, null);
            } else {
                activity.vPraisedButton.setClickable(true);
            }

        }

        // Both comment lists are appended to, not replaced, so they must be empty before this
        // request to avoid duplicates.
        RelaxCommentList hotCommentList = resultCtx.getModelArg(1, new RelaxCommentList());
        activity.vHotComments.addAll(hotCommentList);

        RelaxCommentList commentList = resultCtx.getModelArg(2, new RelaxCommentList());
        activity.vAllComments.addAll(commentList);

        // If there is no fourth argument, the total is 0.
        activity.vCommentTotal = resultCtx.hasArg(3) ? resultCtx.getLongArg(3) : 0L;

        activity.refreshAll();

        // The total is boxed as a Long to serve as the notification payload.
        activity.sendNotification("9078", Long.valueOf(activity.vCommentTotal));
        
        activity.vPullListView.onRefreshComplete();

    }

	@Override
	protected void taskFailed(int code, String info, VReqResultContext resultCtx) {
		super.taskFailed(code, info, resultCtx);
		activity.vPullListView.onRefreshComplete();
	}

}
