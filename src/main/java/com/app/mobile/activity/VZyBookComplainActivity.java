/*
 * Shows a paged, pull-to-refresh list of complaints for one book and lets a logged-in user post a
 * new one. onInitView reads the book id, wires the adapter and list listeners and requests page 0.
 * Pull-down resets to page 0 and pull-up advances pageIndex before the same fetch, and
 * ComplaintListCallback receives each page. Posting passes login, length and sensitive-word checks
 * before the complaint is sent with ComplaintSubmitCallback. Notifications tagged 9061 to 9063
 * carry an updated complaint whose report flag, praise or reply count is copied into the matching
 * list entry before the adapter redraws.
 */
package com.app.mobile.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.ComplaintListAdapter;
import com.v.zy.mobile.util.SensitivewordFilter;
import com.v.zy.model.VZyBookComplaints;
import com.v.zy.model.VZyBookComplaintsList;
import com.v.zy.model.VZyBookComplaintsPraise;
import com.v.zy.model.VZyBookComplaintsPraiseList;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.listener.VActivityCallback;
import org.vwork.mobile.ui.listener.VMessageReceiver;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * 主题 投诉
 *
 *
 */
@VLayoutTag(value=R.layout.activity_complain_layout,initParent=true)
@VNotificationTag({"9061","9062","9063"})
public class VZyBookComplainActivity  extends VZyTitle2Activity implements AdapterView.OnItemClickListener,OnRefreshListener2<ListView>,VActivityCallback,VMessageReceiver{
	/**
	 * 教材ID Long
	 */
	public static final VParamKey<Long> bookIdKey=new VParamKey<Long>(null);
	@VViewTag(R.id.pull_list)
	PullToRefreshListView listView;
	@VViewTag(R.id.uncomplain_bg)
	LinearLayout emptyLayout;
	private long bookId;
	ComplaintListAdapter adapter;
	@VViewTag(R.id.btn_commit)
	private Button commitButton;
	@VViewTag(R.id.edit_advice)
	EditText adviceEdit;
	Handler handler=new Handler();
	
	// Backing store for the rows; onItemClick and onReceiveMessage index into it, so its order
	// must match the rows the adapter shows.
	VZyBookComplaintsList complaintList;
	
	// Gates submitComplaint; while false, the user only gets a wait toast and nothing is sent.
	boolean canComment=true;

	@Override
	protected void onInitView() {
		super.onInitView();
		setTitleText(getResources().getString(R.string.title_complain));
		// Both the list and the empty-state layout start hidden before the first request is sent.
		listView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		// Unboxed from a Long, so the caller must pass bookIdKey; a missing value throws here.
		bookId=getParam(bookIdKey);
		complaintList=new VZyBookComplaintsList();
		adapter=new ComplaintListAdapter(VZyBookComplainActivity.this);
		adapter.setComplaints(complaintList.getValues());
		adapter.bindListView(listView.getRefreshableView());
		// BOTH enables the pull-down (reload) and pull-up (next page) gestures, which reach the
		// OnRefreshListener2 methods below.
		listView.setMode(Mode.BOTH);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(VZyBookComplainActivity.this);
		listView.setOnItemClickListener(VZyBookComplainActivity.this);
		complainhttp();
	}
	
	private int pageSize=20;
	// Zero-based page number; with pageSize 20, pageIndex 2 asks for the third block of 20
	// complaints.
	int pageIndex=0;
	boolean loadingMore=false;
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Paging is reset before the fetch so the request asks for page 0, with loadingMore false
		// marking it as a reload.
		loadingMore=false;
		pageIndex=0;
		complainhttp();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadingMore=true;
		// Incremented before the request, so two pull-ups after the first load fetch pages 1 and
		// 2.
		pageIndex++;
		complainhttp();
	}
	
	private void complainhttp() {
		// Sends the book id, page and page size, plus the user id when logged in or 0L when logged
		// out.
		AppSession.getRequestManager().fetchComplaintsPage("h", 
				bookId, 
				pageIndex, 
				pageSize, 
				AppSession.isLoggedIn()?AppSession.getUser().getId():0L,
				new ComplaintListCallback(this,this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v==commitButton)
		{
			// The analytics event is logged on every tap, even when validation later rejects the
			// text.
			MobclickAgent.onEvent(getActivityContext(), "submit_complain");
			submitComplaint();
		}
	}
	
	private void submitComplaint()
	{
		// Logged-out users are sent to the login screen and their text stays in the box.
		if(AppSession.isLoggedIn())
		{
			if(canComment)
			{
				// Trimming first means whitespace-only input hits the empty check, and a trimmed
				// length under 4, such as "abc", is rejected as too short.
				String advice=adviceEdit.getText().toString().trim();
				if(advice.equals(""))
				{
					showToast("请先输入意见!");
					return;
				}
				if(advice.length()<4)
				{
					showToast("多写几个字吧!");
					return;
				}
				applyPostComplaint(advice);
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
	
	private void applyPostComplaint(String advice)
	{
		// A match ends the post silently, with no toast and the text left in place.
		if(SensitivewordFilter.getInstance().containsSensitiveWord(advice, 1)){
			return;
		}
		VZyBookComplaints complaint=new VZyBookComplaints();
		complaint.setUserId(AppSession.getUser().getId());
		complaint.setMessage(advice);
		complaint.setBookId(bookId);
		// The head portrait falls back to an empty string when the user has none, and the new
		// complaint starts with an empty praise list.
		complaint.setHeadPortrait((AppSession.getUser().hasHeadPortrait()?AppSession.getUser().getHeadPortrait():""));
		complaint.setUserName(AppSession.getUser().getNickname());
		complaint.setPraiseList(new VZyBookComplaintsPraiseList());
		AppSession.getRequestManager().submitComplaint("h",complaint,new ComplaintSubmitCallback(this,this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MobclickAgent.onEvent(getActivityContext(), "enter_complain_detail");
		// Row positions count one header row ahead of the first complaint, so position 1 opens
		// complaintList entry 0.
		startActivity(createIntent(VZyBookComplainDetailActivity.class,createParams(VZyBookComplainDetailActivity.complaintKey, complaintList.get(position-1))));
	}

	@Override
	public void onReceiveMessage(String tag, Object obj) {
		// Null is ignored, and so is a complaint not in the loaded list; contains and indexOf
		// match by the model's equals, so the payload may be a different instance.
		VZyBookComplaints complaint=(VZyBookComplaints)obj;
		if(complaint!=null)
		{
			if(complaintList.getValues().contains(complaint))
			{
				if(tag.equals("9062"))
				{
					// 9062: a praise carrying the current user's nickname goes to the front of
					// that entry's praise list, and the praised flag is copied over.
					VZyBookComplaintsPraise praise=new VZyBookComplaintsPraise();
					praise.setUserName(AppSession.getUser().getNickname());
					complaintList.get(complaintList.getValues().indexOf(complaint)).getPraiseList().getValues().add(0, praise);
					complaintList.get(complaintList.getValues().indexOf(complaint)).setIsPraise(complaint.getIsPraise());
				}
				//举报成功
				else if(tag.equals("9061"))
				{
					complaintList.get(complaintList.getValues().indexOf(complaint)).setReport(complaint.getReport());
				}
				
				else if(tag.equals("9063"))
				{
					// 9063: a missing reply count is stored as 0.
					complaintList.get(complaintList.getValues().indexOf(complaint)).setReplyCount(complaint.hasReplyCount()?complaint.getReplyCount():0L);
				}
				// The adapter redraws once, after whichever field was copied.
				adapter.notifyDataSetChanged();
			}
		}
	}

}
