/*
 * Shows an article's hot comments and full comments as two sections, with data passed in as
 * parameters. a() reads the article, both comment lists and the comment count, and b() builds one
 * adapter per list, then calls c() to show or hide each section. Adapter callbacks fetch more
 * replies, send praises, open reply and report dialogs, and take in new replies. Praise and reply
 * results are applied to the matching comment, found with indexOf and the comment's equals, in
 * each list that holds it, and then pushed to that list's adapter.
 */
package com.v.zy.mobile.activity.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.RelaxCommentAdapter;
import com.v.zy.mobile.dialog.VZyCommentDialog;
import com.v.zy.mobile.dialog.VZyReportDialog;
import com.v.zy.mobile.praise.PraiseListener;
import com.v.zy.mobile.praise.PraiseRequester;
import com.v.zy.model.RelaxArticleBase;
import com.v.zy.model.RelaxComment;
import com.v.zy.model.RelaxCommentList;
import com.v.zy.model.RelaxCommentReply;
import com.v.zy.model.RelaxPraise;

import org.vwork.mobile.ui.AVVirtualActivity;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(R.layout.relaxed_comment_1_layout)
@VNotificationTag({ "9078" })
public class VZyRelaxInfoCommentFragment extends AVVirtualActivity implements
		RelaxCommentAdapter.MoreRepliesListener,
		RelaxCommentAdapter.CommentActionListener, PraiseListener,
		org.vwork.mobile.ui.delegate.ViewClickDelegate, org.vwork.mobile.ui.listener.NotificationListener {
	// Parameter keys for the values a() reads; the caller must supply all four, since commentCount
	// is unboxed from its Long.
	public static final VParamKey<RelaxArticleBase> articleKey = new VParamKey<RelaxArticleBase>(
			null);
	public static final VParamKey<RelaxCommentList> hotCommentsKey = new VParamKey<RelaxCommentList>(
			null);
	public static final VParamKey<RelaxCommentList> commentsKey = new VParamKey<RelaxCommentList>(
			null);
	public static final VParamKey<Long> commentCountKey = new VParamKey<Long>(
			null);

	@VViewTag(R.id.hot_comment_tv)
	private TextView hotCommentTitle;
	@VViewTag(R.id.comment_tv)
	private TextView commentTitle;
	@VViewTag(R.id.hot_comment_lv)
	private ListView hotCommentList;
	@VViewTag(R.id.hot_comment_ll)
	private LinearLayout hotCommentContainer;
	@VViewTag(R.id.comment_ll)
	private LinearLayout commentContainer;

	RelaxArticleBase article;
	private RelaxCommentAdapter hotCommentAdapter;
	RelaxCommentAdapter commentAdapter;
	private VZyCommentDialog commentDialog;
	PraiseRequester praiseSender;
	private RelaxCommentList hotComments = new RelaxCommentList();
	RelaxCommentList comments = new RelaxCommentList();
	private long commentCount = 0;
	private int pendingCount = 0;

	// maxLength and pendingCount are not read anywhere in this fragment.
	private int maxLength = 200;

	@Override
	protected void a() {
		super.a();
		article = getParam(articleKey);
		this.hotComments = getParam(hotCommentsKey);
		comments = getParam(commentsKey);
		commentCount = getParam(commentCountKey);
	}

	@Override
	protected void b() {
		this.hotCommentAdapter = new RelaxCommentAdapter(getActivity(), false);
		hotCommentAdapter.setMoreRepliesListener(this);
		hotCommentAdapter.setActionListener(this);
		this.hotCommentAdapter.setItems(this.hotComments.getValues());
		hotCommentAdapter.setListView(hotCommentList);
		this.hotCommentList.setAdapter(this.hotCommentAdapter);
		// The second argument is true here and false for the hot list.
		this.commentAdapter = new RelaxCommentAdapter(getActivity(), true);
		c();
		praiseSender = new PraiseRequester(this);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onNotification(String id, Object var) {
		if (id == "9078") {
			// The notification carries the new total as a Long, and c() redraws the section title
			// with it.
			commentCount = (Long) var;
			c();
		}
	}

	private void c() {
		// Each section is hidden when empty. The full list depends on commentCount, not on the
		// size of comments.
		if (this.hotComments.getCount() > 0) {
			hotCommentContainer.setVisibility(View.VISIBLE);
			hotCommentTitle.setText("热门评论");
		} else
			hotCommentContainer.setVisibility(View.GONE);
		hotCommentAdapter.notifyDataSetChanged();
		if (commentCount > 0) {
			commentContainer.setVisibility(View.VISIBLE);
			commentTitle.setText("评论" + "(" + commentCount + ")");
		} else
			commentContainer.setVisibility(View.GONE);
		commentAdapter.notifyDataSetChanged();
	}

	@Override
	public void onMoreReplies(
			int position, final long commentId) {
		// The hot list reports its own positions here too, so the comment is found in the full
		// list by its id; one that is not loaded there has no row to take the replies.
		RelaxComment comment = new RelaxComment();
		comment.setId(commentId);
		position = comments.getValues().indexOf(comment);
		if (position < 0) {
			return;
		}
		AppSession.getRequestManager().fetchRelaxCommentReplies("h",
				comments.get(position).getId(),
				new CommentReplyTaskListener(this, this,
						commentId, position));
	}

	@Override
	public void onPraiseSuccess(RelaxPraise praise, RelaxComment comment) {
		int index = -1;
		index = hotComments.getValues().indexOf(comment);
		if (index > -1) {
			RelaxComment hotComment = hotComments.get(index);
			if (!hotComment.hasPraiseFlag()
					|| hotComment.getPraiseFlag() != 1) {
				hotComment.setPraiseFlag(1);
				hotComment.setPraiseNum(hotComment.getPraiseNum() + 1);
			}
			// The hot adapter is told in any case, so a comment that appears in both lists is
			// updated in both.
			hotCommentAdapter.postPraiseUpdate(hotComment);
		}
		index = comments.getValues().indexOf(comment);
		if (index > -1) {
			RelaxComment correctComment = comments.get(index);
			if (!correctComment.hasPraiseFlag()
					|| correctComment.getPraiseFlag() != 1) {
				correctComment.setPraiseFlag(1);
				correctComment.setPraiseNum(correctComment.getPraiseNum() + 1);
			}
			commentAdapter.postPraiseUpdate(correctComment);
		}
	}

	@Override
	public void onCommentSelected(RelaxComment comment) {

	}

	@Override
	public void onReplyAdded(RelaxCommentReply reply, RelaxComment comment) {
		LogUtils.e("-------------------" + reply);
		if (commentDialog != null)
			commentDialog = null;
		int index = -1;
		index = comments.getValues().indexOf(comment);
		if (index > -1) {
			RelaxComment correctComment = comments.get(index);
			// The newest reply goes to the head of the sub-reply list. A missing reply total is
			// treated as 0 before adding one.
			correctComment.getSubRelaxReplyList().getValues().add(0, reply);
			correctComment
					.setReplyTotal((correctComment.hasReplyTotal() ? correctComment
							.getReplyTotal() : 0) + 1);
			commentAdapter.postPraiseUpdate(correctComment);
		}
		// The article's own count rises even when the comment is not in the loaded list.
		// VZyRelaxFragment redraws its feed on "9081".
		article.setCommentNum(article.getCommentNum() + 1);
		sendNotification("9079", null);
		sendNotification("9081", null);
	}

	@Override
	public void onSubReply(RelaxComment comment, long commentId, long replyId,
			long replyUserId) {
		// A new dialog is made each time, so it carries this call's reply target.
		commentDialog = new VZyCommentDialog(this,
				new CommentReplyDialogAction(this, commentId, replyId,
						replyUserId, comment));
		openDialog(commentDialog);
	}

	@Override
	public void onCommentReply(RelaxComment comment, long commentId) {
		// Builds a praise for the given comment id with flag 1 and type 1 and sends it through
		// praiseSender; a success comes back in onPraiseSuccess.
		RelaxPraise praise = new RelaxPraise();
		praise.setRelaxId(commentId);
		// Reads the current user directly, so a user must be logged in when this runs.
		praise.setUserId(AppSession.getUser().getId());
		praise.setFlag(1);
		praise.setType(1);
		praiseSender.sendPraise(this, "h", praise, comment);
	}

	@Override
	public void onReplyPraise(long dataId, int dataType) {
		// The report dialog needs the hosting activity to be an AVUMActivity.
		openDialog(new VZyReportDialog((AVUMActivity) getActivity(),
				dataId, dataType, 2, new ReportSuccessCallback(this)));
	}

}
