/*
 * Shows one complaint as a list header with its replies paged beneath it, and lets a logged-in
 * user reply. onInitData takes the complaint from complaintKey. onInitView then inflates the
 * header, sets the adapter, fills the header through bindHeader and fetches reply page 0 through
 * ReplyListCallback2. Pull-down reloads page 0 at most once per 30-second window, while pull-up
 * fetches the next page without a limit. Replies pass login, length and sensitive-word checks,
 * clear canReply and are sent with ReplySubmitCallback2. Header clicks and the praise text are
 * handled by small listener and runnable classes that each hold this activity.
 */
package com.app.mobile.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.AdviceReplyAdapter;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.SensitivewordFilter;
import com.v.zy.model.VZyBookComplaints;
import com.v.zy.model.VZyBookComplaintsReply;
import com.v.zy.model.VZyBookComplaintsReplyList;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(value=R.layout.activity_complain_detail_layout,initParent=true)
public class VZyBookComplainDetailActivity extends VZyTitle2Activity implements OnRefreshListener2<ListView>{
	/**
	 * Carries the complaint from the list screen; bindHeader accepts null, but replyhttp reads its
	 * id.
	 */
	public static final VParamKey<VZyBookComplaints> complaintKey=new VParamKey<VZyBookComplaints>(null);
	@VViewTag(R.id.pull_list)
	PullToRefreshListView listView;
	AdviceReplyAdapter adapter;
	private View headerView;
	private TextView nameText,adviceText,timeText;
	TextView commentCountText;
	
	private RelativeLayout tipsLayout;
	
	RelativeLayout replyTipsLayout;
	
	TextView reportText,praiseText,praiseLabel;
	
	/**
	 * Backing list whose values are handed to the adapter in onInitView.
	 */
	VZyBookComplaintsReplyList replyList=new VZyBookComplaintsReplyList();
	
	VZyBookComplaints complaint;
	/**
	 * Cleared in applyPostReply just before a reply is sent; while it is false, submitReply only
	 * shows a wait toast.
	 */
	boolean canReply=true;
	
	private LinearLayout commentLayout;
	RelativeLayout praiseLayout;
	
	@VViewTag(R.id.btn_commit)
	private Button commitButton;
	private ImageView headImage;
	
	@VViewTag(R.id.edit_advice)
	EditText replyEdit;
	
	@Override
	protected void onInitData() {
		super.onInitData();
		// Must be set before onInitView runs replyhttp, which calls complaint.getId().
		complaint=getParam(complaintKey);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v==commitButton)
		{
			MobclickAgent.onEvent(VZyBookComplainDetailActivity.this, "submit_complain_advice");
			submitReply();
		}
	}
	
	final void updatePraise()
	{
		// The chosen task is posted to praiseText, so it runs later from the UI thread's message
		// queue rather than inline; showFullPraise picks the full or the short task.
		String text=complaint.getPraiseString();
		
		if(showFullPraise)
		{
			praiseText.post(new ShowFullPraiseTask(this, text));
		}
		else
		{
			praiseText.post(new ShowShortPraiseTask(this, text));
		}
	}

	private void submitReply() {
		if(AppSession.isLoggedIn())
		{
			if(canReply)
			{
				// Trimmed before checking, so whitespace-only text counts as empty and anything
				// under 4 characters after trimming is rejected.
				String reply=replyEdit.getText().toString().trim();
				if(TextUtils.isEmpty(reply))
				{
					showToast("请先输入评论内容!");
					return;
				}
				if(reply.length()<4)
				{
					showToast("多写几个字吧!");
					return;
				}
				
				applyPostReply(reply);
			}
			else
			{
				showToast("休息会吧，稍等一会再发");
			}
		}
		else
		{
			openActivity(VZyOtherLoginActivity.class);
		}
		
	}
	
	private void applyPostReply(String reply)
	{
		// The filter rejects before canReply is cleared, so a filtered reply leaves posting
		// enabled.
		if(SensitivewordFilter.getInstance().containsSensitiveWord(reply, 1)){
			return;
		}
		
		canReply=false;
		VZyBookComplaintsReply r=new VZyBookComplaintsReply();
		r.setUserId(AppSession.getUser().getId());
		r.setMessage(reply);
		r.setBookComplaintsId(complaint.getId());
		r.setUserName(AppSession.getUser().getNickname());
		// An empty string stands in when the user has no head portrait.
		r.setHeadPortrait(AppSession.getUser().hasHeadPortrait()?AppSession.getUser().getHeadPortrait():"");
		AppSession.getRequestManager().replyComplaint("h", r, new ReplySubmitCallback2(this,this));
	}

	@Override
	protected void onInitView() {
		super.onInitView();
		setTitleText("点评");
		/**
		 * 头布局
		 */
		headerView = LayoutInflater.from(VZyBookComplainDetailActivity.this).inflate(R.layout.complain_item, null);
		adapter = new AdviceReplyAdapter(VZyBookComplainDetailActivity.this);
		adapter.setReplies(replyList.getValues());
		listView.setMode(Mode.BOTH);
		// Before Android 4.4 a header can only be added before the adapter is set.
		listView.getRefreshableView().addHeaderView(headerView);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		// bindHeader runs after setAdapter but touches only the header's own child views.
		bindHeader();
		// Paging is set before the first fetch so it requests page 0 as a fresh load.
		loadingMore=false;
		pageIndex=0;
		replyhttp();
	}
	
	private void bindHeader() {
		nameText = (TextView) headerView.findViewById(R.id.txt_name);
		timeText = (TextView) headerView.findViewById(R.id.txt_time);
		adviceText = (TextView) headerView.findViewById(R.id.txt_advice);
		headImage = (ImageView) headerView.findViewById(R.id.img_head);
		reportText = (TextView) headerView.findViewById(R.id.report_btn);
		tipsLayout=(RelativeLayout)headerView.findViewById(R.id.tips);
		praiseText=(TextView)headerView.findViewById(R.id.txt_praise);
		commentLayout=(LinearLayout)headerView.findViewById(R.id.comment_btn);
		praiseLayout=(RelativeLayout)headerView.findViewById(R.id.praise_btn);
		commentCountText=(TextView)headerView.findViewById(R.id.comment_count);
		replyTipsLayout=(RelativeLayout)headerView.findViewById(R.id.reply_tips);
		praiseLabel=(TextView)headerView.findViewById(R.id.praise_tv);
		// The reply tips row is always hidden on this screen, and the advice text may wrap to show
		// the whole message.
		replyTipsLayout.setVisibility(View.GONE);
		adviceText.setSingleLine(false);
		// With no complaint, the header stays blank and no click listeners are attached.
		if (complaint != null) {
			praiseText.setOnClickListener(new PraiseTextClickListener(this));
			nameText.setText(complaint.hasUserName()?complaint.getUserName():"");
			timeText.setText(complaint.hasTime()?complaint.getTime():"");
			adviceText.setText(complaint.hasMessage()?complaint.getMessage():"");
			praiseText.getViewTreeObserver().addOnPreDrawListener(new PraisePreDrawListener(this));
			if (complaint.hasHeadPortrait()) {
				// The stored portrait path gets the session image base URL prefixed, and the same
				// placeholder drawable is passed for both drawable arguments.
				MyBitmapUtils.loadImage(getActivityContext(), headImage, AppSession.imageBaseUrl + complaint.getHeadPortrait(), R.drawable.img_persion_info_head, R.drawable.img_persion_info_head);
			}
			// An already reported complaint shows the reported label and loses its click listener,
			// so it cannot be reported again; otherwise ReportClickListener is attached.
			if (complaint.hasReport() && complaint.getReport()) {
				reportText.setText("已举报");
				reportText.setOnClickListener(null);
			} else {
				reportText.setText("举报");
				reportText.setOnClickListener(new ReportClickListener(this));
			}
			
			// Praise follows the same rule: an already praised complaint gets the red label and no
			// listener, otherwise PraiseClickListener is attached.
			if (complaint.hasIsPraise() && complaint.getIsPraise()) {
				praiseLabel.setText("已赞");
				praiseLabel.setTextColor(getResources().getColor(R.color.red_color));
				praiseLayout.setOnClickListener(null);
			} else {
				praiseLabel.setText("赞一下");
				praiseLabel.setTextColor(getResources().getColor(R.color.text_color_main));
				praiseLayout.setOnClickListener(new PraiseClickListener(this));
			}
			
			// A positive count shows in brackets, so 12 becomes "(12)"; zero or absent leaves the
			// label empty.
			if (complaint.hasReplyCount() && complaint.getReplyCount() > 0) {
				commentCountText.setText("(" + complaint.getReplyCount() + ")");
			} else {
				commentCountText.setText("");
			}
			commentLayout.setOnClickListener(new CommentClickListener(this));
		}
	}
	
	/**
	 * 当前的页面大小，用于加载更多等
	 */
	private int pageSize=20;
	
	/**
	 * Zero-based reply page; with pageSize 20, page 1 covers replies 21 to 40.
	 */
	int pageIndex=0;
	boolean loadingMore=false;
	boolean canRefresh=true;
	Handler handler=new Handler();
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if(canRefresh)
		{
			// canRefresh is cleared and ReloadRunnable is scheduled 30,000 ms later, so a second
			// pull-down inside that window takes the else branch.
			canRefresh=false;
			handler.postDelayed(new ReloadRunnable(this), 30000);
			loadingMore=false;
			pageIndex=0;
			replyhttp();
		}
		else
		{
			// A zero delay still defers RefreshTipRunnable to a later turn of the message loop
			// instead of running it inside this callback.
			handler.postDelayed(new RefreshTipRunnable(this), 0);
			showToast("休息会吧!!");
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up has no throttle; each one advances pageIndex before the request.
		loadingMore=true;
		pageIndex++;
		replyhttp();
	}
	
	
	private void replyhttp() {
		// Replies are requested by complaint id, page and page size.
		AppSession.getRequestManager().fetchComplaintReplies("h", complaint.getId(), pageIndex, pageSize, new ReplyListCallback2(this,this));
	}
	
	private boolean pendingFlag=false;
	
	int preDrawReady;
	
	String defaultPraiseText="等觉得很赞【收起】";
	
	/**
	 * Starts false, so updatePraise posts the short-form task until this is set.
	 */
	boolean showFullPraise=false;
	
	
	Object lock=new Object();
	
	long lastReplyId=0;
	
	
}
