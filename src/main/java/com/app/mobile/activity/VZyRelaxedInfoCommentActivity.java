/*
 * Comment screen for one relaxed article. onPrepare takes the article, the hot comments, the
 * comments and the comment total from the launch params, and onSetup builds the UI from those
 * fields. Hot comments sit in a header list and the rest in a pull-to-refresh list. Each list has
 * its own RelaxCommentAdapter, set up once with that list's values, and refreshLists only notifies
 * the adapters. Pulling from the end pages forward through fetchByIdsRange. Posting a comment or
 * reply, or a completed praise, edits the in-memory article and lists, refreshes the adapters and
 * posts notifications so other screens can update their counts.
 */
package com.app.mobile.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.RelaxCommentAdapter;
import com.v.zy.mobile.dialog.VZyCommentDialog;
import com.v.zy.mobile.dialog.VZyReportDialog;
import com.v.zy.mobile.praise.PraiseListener;
import com.v.zy.mobile.praise.PraiseRequester;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.RelaxArticleBase;
import com.v.zy.model.RelaxComment;
import com.v.zy.model.RelaxCommentList;
import com.v.zy.model.RelaxCommentReply;
import com.v.zy.model.RelaxPraise;
import com.v.zy.other.VZyTitle2Activity;

import java.util.List;

import org.vwork.mobile.ui.callback.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(value = R.layout.relaxed_info_comment_layout, initParent = true)
@VNotificationTag({"9079"})
public class VZyRelaxedInfoCommentActivity extends VZyTitle2Activity
    implements PullToRefreshBase.OnRefreshListener<ListView>, RelaxCommentAdapter.MoreRepliesListener, RelaxCommentAdapter.CommentActionListener, PraiseListener,
    NotificationListener
{
    // 关联文章
    public static final VParamKey<RelaxArticleBase> ARTICLE_PARAM = new VParamKey<RelaxArticleBase>(null);
    // 热门评论列表
    public static final VParamKey<RelaxCommentList> HOT_COMMENTS_PARAM = new VParamKey<RelaxCommentList>(null);
    // 当前评论列表
    public static final VParamKey<RelaxCommentList> COMMENTS_PARAM = new VParamKey<RelaxCommentList>(null);
    // 评论总计
    public static final VParamKey<Long> COMMENT_COUNT_PARAM = new VParamKey<Long>(null);

    @VViewTag(R.id.edit_advice)
    private TextView commentInput;
    @VViewTag(R.id.praisedBtn)
    private TextView praisedButton;
    @VViewTag(R.id.commentBtn)
    private TextView commentButton;
    @VViewTag(R.id.uncomplain_bg)
    private LinearLayout emptyLayout;
    @VViewTag(R.id.pull_list)
    PullToRefreshListView pullList;

    RelaxArticleBase article;
    PraiseRequester praiseRequester;
    private VZyCommentDialog commentDialog;

    // 热点评论组件
    private LinearLayout hotCommentLayout;
    private TextView commentTitle;
    private LinearLayout commentLayout;
    private TextView hotCommentTitle;
    private ListView hotCommentList;
    private RelaxCommentAdapter hotCommentAdapter;
    RelaxCommentAdapter commentAdapter;

    // pageIndex starts at page 0 with 20 comments per page; onRefresh sets it and loadComments
    // sends it.
    int pageIndex = 0;
    int pageSize = 20;
    boolean loadingMore = false;

    // 热评 <= 5 条
    private RelaxCommentList hotComments = new RelaxCommentList();
    // 评论列表
    RelaxCommentList comments = new RelaxCommentList();

    // 评论总计
    private long commentCount = 0;

    @Override
    protected void onPrepare()
    {
        super.onPrepare();

        article = getParam(ARTICLE_PARAM);
        hotComments = getParam(HOT_COMMENTS_PARAM);
        comments = getParam(COMMENTS_PARAM);
        // getParam returns a Long that is unboxed into a long here, so a launch without
        // COMMENT_COUNT_PARAM throws a NullPointerException.
        commentCount = getParam(COMMENT_COUNT_PARAM);
    }

    @Override
    protected void onSetup()
    {
        super.onSetup();
        setTitleText("评论");

        updateEmptyState();

        // Only pulling up at the bottom of the list triggers onRefresh, which matches loading
        // later pages rather than reloading from the top.
        pullList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullList.setOnRefreshListener(this);

        praiseRequester = new PraiseRequester(this);

        commentButton.setText(article.getCommentNum() + "");
        // A praiseType of 1 puts the button in the same state that applyArticlePraise sets after a
        // successful praise: red icon, text count, and no further clicks.
        if(article.getPraiseType()==1){
            Drawable drawable= getResources().getDrawable(R.drawable.icon_dianzan_r_relaxed);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praisedButton.setCompoundDrawables(null, drawable, null, null);
            praisedButton.setClickable(false);
        }
        praisedButton.setText(article.getPraiseNum()+"");

        // The header goes in before setAdapter; on older Android versions, adding a ListView
        // header after the adapter is set throws an exception.
        pullList.getRefreshableView().addHeaderView(createHotCommentHeader());
        commentAdapter = new RelaxCommentAdapter(this, true);
        commentAdapter.setMoreRepliesListener(this);
        commentAdapter.setActionListener(this);
        // The adapter keeps the values list it is given here. Later changes must go into these
        // same lists, because refreshLists only calls notifyDataSetChanged and never calls setData
        // again.
        commentAdapter.setData(comments.getValues());
        commentAdapter.setListView(pullList.getRefreshableView());
        pullList.setAdapter(commentAdapter);

        refreshLists();

    }

    // Also fills the hot-comment fields that refreshLists uses, so this must run before the first
    // refreshLists call in onSetup.
    private View createHotCommentHeader(){
        View v = View.inflate(this, R.layout.relaxed_comment_1_layout, null);
        hotCommentList = (ListView) v.findViewById(R.id.hot_comment_lv);
        hotCommentLayout = (LinearLayout) v.findViewById(R.id.hot_comment_ll);
        commentLayout = (LinearLayout) v.findViewById(R.id.comment_ll);
        hotCommentTitle = (TextView) v.findViewById(R.id.hot_comment_tv);
        commentTitle = (TextView) v.findViewById(R.id.comment_tv);

        hotCommentAdapter = new RelaxCommentAdapter(this, false);
        hotCommentAdapter.setMoreRepliesListener(this);
        hotCommentAdapter.setActionListener(this);
        hotCommentAdapter.setData(hotComments.getValues());
        hotCommentAdapter.setListView(hotCommentList);

        hotCommentList.setAdapter(hotCommentAdapter);

        return v;
    }

    /* 控制空页面 */
    private void updateEmptyState(){
        // The empty view appears only when both lists are empty; a single hot comment is enough to
        // show the list.
        if (hotComments.getCount()==0 && comments.getCount()==0){
            emptyLayout.setVisibility(View.VISIBLE);
            pullList.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            pullList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        if (v == commentInput){
            if (AppSession.isLoggedIn()){
                // A new dialog is created each time so it always carries a new comment action.
                commentDialog = new VZyCommentDialog(this, new RelaxedCommentAction(this));
                showDialog(commentDialog);
            } else {
                openActivity(VZyOtherLoginActivity.class);
            }
        } else if (v == praisedButton){
            if (AppSession.isLoggedIn()){
                RelaxPraise praise = new RelaxPraise();
                praise.setRelaxId(article.getId());
                praise.setUserId(AppSession.getUser().getId());
                praise.setFlag(0);
                praise.setType(1);
                // Flag 0 marks an article praise, and onPraised uses it to route the result to
                // applyArticlePraise; no comment goes with it.
                praiseRequester.requestPraise(this, "h", praise, null);
            } else {
                openActivity(VZyOtherLoginActivity.class);
            }
        }
    }

    /* 根据评论内容刷新界面 */
    final void refreshLists(){
        // The hot section is shown only when it has entries. The main title uses commentCount
        // rather than the loaded list size, so 12 gives "评论(12)" even when fewer rows are loaded.
        if(hotComments.getCount() >0)
        {
            hotCommentLayout.setVisibility(View.VISIBLE);
            hotCommentTitle.setText("热门评论");
        }
        else
        {
            hotCommentLayout.setVisibility(View.GONE);
        }
        hotCommentAdapter.notifyDataSetChanged();

        if (commentCount>0){
            commentLayout.setVisibility(View.VISIBLE);
            commentTitle.setText("评论("+commentCount+")");
        } else {
            commentLayout.setVisibility(View.GONE);
        }
        commentAdapter.notifyDataSetChanged();
    }

    private ActivityStack createLoadListener()
    {
        return new RelaxedCommentListListener(this, this);
    }

    private void loadComments(){
        // Logged-out users are sent as -1.
        long userId = AppSession.isLoggedIn()? AppSession.getUser().getId() : -1;
        AppSession.getRequestManager().fetchByIdsRange("h", article.getId(), userId, pageSize, pageIndex, createLoadListener());
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // With no comments yet the first page is reloaded. Otherwise the page index moves forward
        // by one.
        if (comments.getCount()<=0){
            pageIndex = 0;
        } else {
            // loadingMore is set only when paging forward past loaded comments, not when the first
            // page is reloaded.
            loadingMore = true;
            pageIndex+=1;
        }
        loadComments();
    }

    @Override
    public void onPraised(RelaxPraise praise, RelaxComment comment){
        if (praise.getFlag() == 0){
            // 文章点赞
            applyArticlePraise(comment);
        } else if (praise.getFlag() == 1){
            // 评论点赞
            applyCommentPraise(comment);
        }
    }

    /* 文章点赞 */
    private void applyArticlePraise(RelaxComment comment){
        Drawable drawable= getResources().getDrawable(R.drawable.icon_dianzan_r_relaxed);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        praisedButton.setCompoundDrawables(null, drawable, null, null);
        praisedButton.setClickable(false);

        // The new count and praiseType 1 are written to the shared article object, so a later
        // screen reading that object sees the praise. Notifications "9080" and "9081" then go out
        // with no sender.
        article.setPraiseNum(article.getPraiseNum()+1);
        praisedButton.setText(article.getPraiseNum()+"");

        article.setPraiseType(1);

        postNotification("9080", null);
        postNotification("9081", null);
    }

    @Override
    public void onCommentPosted(RelaxComment comment)
    {
        // 完成评论
        if (commentDialog != null){
            commentDialog = null;
        }

        // update comment text
        article.setCommentNum(article.getCommentNum()+1);
        commentButton.setText(article.getCommentNum()+"");

        // 新加入评论添加到列表前端
        if (hotComments.getCount()<5){
            hotComments.add(comment);
        }

        if (comments.getCount()==0){
            comments.add(comment);
        } else {
            List<RelaxComment> lists = comments.getValues();
            lists.add(0, comment);
        }

        // The new total is posted as the sender of "9078", for example 8 after a seventh comment.
        commentCount+=1;
        updateEmptyState();
        refreshLists();

        postNotification("9078", commentCount);
        postNotification("9081", null);

    }

    @Override
    public void onNotification(String notificationName, Object sender)
    {
        if (notificationName.equals("9079")){
            // onReplyPosted posts "9079" after raising the article's count, and this handler
            // redraws the comment button from that count.
            commentButton.setText(article.getCommentNum()+"");
        }
    }

    @Override
    public void onMoreReplies(int pos, long commentId)
    {
        // The hot list reports its own positions here too, so the comment is found in the main
        // list by its id; one that is not loaded there has no row to take the replies. commentId
        // and pos go to the listener to place the result.
        RelaxComment comment = new RelaxComment();
        comment.setId(commentId);
        pos = comments.getValues().indexOf(comment);
        if (pos < 0) {
            return;
        }
        AppSession.getRequestManager().fetchRelaxCommentReplies("h", comments.get(pos).getId(), new RelaxedCommentReplyListener(this, this, commentId, pos));
    }

    /* 评论点赞列表refresh */
    private void applyCommentPraise(RelaxComment comment){
        // The comment is matched by indexOf in each list separately, since it can be in both the
        // hot list and the main list. The flag check counts a praise only once: praiseNum 3 with
        // no flag becomes 4 with flag 1, and a repeat leaves it at 4.
        int hotPos = hotComments.getValues().indexOf(comment);
        if(hotPos > -1){
            RelaxComment theComment = hotComments.get(hotPos);
            if(!theComment.hasPraiseFlag() || theComment.getPraiseFlag() != 1){
                theComment.setPraiseFlag(1);
                theComment.setPraiseNum(theComment.getPraiseNum()+1);
            }
            hotCommentAdapter.notifyDataSetChanged();
        }
        int pos = comments.getValues().indexOf(comment);
        if (pos>-1){
            RelaxComment theComment = comments.get(pos);
            if(!theComment.hasPraiseFlag() || theComment.getPraiseFlag() != 1){
                theComment.setPraiseFlag(1);
                theComment.setPraiseNum(theComment.getPraiseNum()+1);
            }
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReplyPosted(RelaxCommentReply reply, RelaxComment comment)
    {
        // 完成评论
        LogUtils.e("-------------------"+reply);
        if (commentDialog != null){
            commentDialog = null;
        }

        // 找出原评论，加子评论到子评论列表
        int pos = comments.getValues().indexOf(comment);
        if (pos>-1){
            RelaxComment theComment = comments.get(pos);
            List<RelaxCommentReply> replyList = theComment.getSubRelaxReplyList().getValues();
            replyList.add(0, reply);
            long replyTotal = theComment.hasReplyTotal()?theComment.getReplyTotal():0;
            theComment.setReplyTotal(replyTotal+1);
        }
        commentAdapter.notifyDataSetChanged();

        // update comment text
        article.setCommentNum(article.getCommentNum()+1);

        postNotification("9079", null);
        postNotification("9081", null);
    }

    @Override
    public void onSubReply(RelaxComment comment, long commentId, long byId, long toId)
    {
        // A new dialog is created each time so it always carries the current reply target.
        commentDialog = new VZyCommentDialog(this,
                new RelaxedCommentReplyAction(this, commentId, byId, toId, comment));
        showDialog(commentDialog);
    }

    // Sends a comment praise (flag 1) for commentId, and the result reaches applyCommentPraise
    // through onPraised. It reads the signed-in user's id with no login check here.
    @Override
    public void onCommentReply(RelaxComment comment, long commentId)
    {
        RelaxPraise praiseReq = new RelaxPraise();
        praiseReq.setRelaxId(commentId);


        praiseReq.setUserId(AppSession.getUser().getId());
        praiseReq.setFlag(1);
        praiseReq.setType(1);
        praiseRequester.requestPraise(this, "h", praiseReq, comment);
    }

    @Override
    public void onReplyPraise(long replyId, int replyType)
    {
        // Opens a report dialog for the reply, passing its id and type with a fixed 2, and
        // RelaxedCommentReportCallback bound to this activity.
        VZyReportDialog replyDialog = new VZyReportDialog(this, replyId, replyType,
                2, new RelaxedCommentReportCallback(this));
        showDialog(replyDialog);
    }
}
