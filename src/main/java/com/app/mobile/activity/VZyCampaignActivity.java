/*
 * Runs a photo-vote campaign page: a multi-column list of campaign entries under a header with
 * three tiles, a share button, and a tip layer shown on the first visit. onInitData records that
 * visit in shared preferences before onInitView sets tip visibility, builds the header and adapter
 * and loads page 0 through CampaignListCallback. The share dialog calls onItemSelected, which
 * sends the current title, content and URL to Qzone, QQ or one of two WeChat targets. Notification
 * 9076 updates the voted keyword shown by the adapter. Notification 9077 sets voteState to 0,
 * which updateVoteIcon and the middle tile's click both read.
 */
package com.app.mobile.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huewu.pla.lib.MultiColumnListView;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.CampaignVoteAdapter;
import com.v.zy.mobile.dialog.VZyShareDialog;
import com.v.zy.mobile.listener.ShareCallback;
import com.v.zy.model.ACtAtActivity;
import com.v.zy.model.ACtAtActivityList;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.ShareTask2;
import com.v.zy.other.VZyTitle2Activity;

import java.util.ArrayList;

import org.vwork.base.listener.VItemSelectListener;
import org.vwork.mobile.ui.listener.VMessageReceiver;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(value=R.layout.compaign_layout,initParent=true)
@VNotificationTag({"9076","9077"})
public class VZyCampaignActivity extends VZyTitle2Activity implements View.OnClickListener,
ShareCallback ,//各分享渠道分享回调
VItemSelectListener,
VMessageReceiver{
	
	// Reused as the share button: onInitView shows it with the share icon, and onClick opens the
	// share dialog.
	@VViewTag(R.id.btn_delete)
	private ImageButton deleteButton;
	
	/**
	 * 基本功能提示层
	 */
	@VViewTag(R.id.one_rl)
	private RelativeLayout tipLayout;
	
	MultiColumnListView listView;
	
	// Target URL for the next share; the WeChat branches overwrite it with a wrapped form, so the
	// share button resets it to campaignUrl first.
	private String shareUrl;
	
	private ArrayList<String> imageUrls;
	
	CampaignVoteAdapter adapter;
	
	// Read only when the middle tile is tapped with voteState 1; while it is null, that tap does
	// nothing.
	ACtAtActivity campaign;
	
	private String campaignUrl="http://h5.app.example/activity/activity_index.php";
	private String shareTitle="友谊的小船永不翻",
	shareContent="我参与了友谊小船永不翻船晒照片活动，快来帮我投票吧~";
	private boolean shareReady=true;
	
	private boolean firstRun;

	@Override
	protected void onInitData() {
		super.onInitData();
		// On the very first visit the flag is absent, so firstRun reads false and true is written
		// with a synchronous commit; every later visit reads true, so firstRun is false only on
		// the first visit.
		SharedPreferences settings=getSharedPreferences("campaign_first", Context.MODE_PRIVATE);
		firstRun=settings.getBoolean("first", false);
		if(!firstRun){
			settings.edit().putBoolean("first", true).commit();
		}
	}
	
	@Override
	protected void onInitView() {
		super.onInitView();
		setTitleText("晒合照 赢大奖");
		shareUrl=campaignUrl;
		deleteButton.setVisibility(View.VISIBLE);
		deleteButton.setImageResource(R.drawable.share_icon);
		//提示层只在首次进入时显示
		if(firstRun){
			tipLayout.setVisibility(View.GONE);
		}else{
			tipLayout.setVisibility(View.VISIBLE);
		}
		listView=(MultiColumnListView)findViewById(R.id.list_view);
		imageUrls=new ArrayList<String>();
		View titleView=View.inflate(VZyCampaignActivity.this, R.layout.compaign_title_layout, null);
		bindVoteViews(titleView);//绑定投票图标的布局
		listView.c(titleView);
		// The adapter gets campaignList and the current keyword, which starts empty until a 9076
		// message arrives.
		adapter=new CampaignVoteAdapter(VZyCampaignActivity.this, campaignList, keyword);
		listView.setAdapter(adapter);
		listView.setOnLoadMoreListener(new CampaignLoadMoreListener(this));
		listView.setOnItemClickListener(new CampaignItemClickListener(this));
		// Paging is reset before the first load so it starts at page 0.
		loading=false;
		pageIndex=0;//页数
		loadCampaigns();//加载活动列表
	}
	
	ImageView voteIcon;
	
	
	// All three tiles send clicks to this activity's onClick, which tells them apart by view id;
	// only the middle tile's icon is kept, for updateVoteIcon.
	private void bindVoteViews(View titleView){
		RelativeLayout voteRl1=(RelativeLayout) titleView.findViewById(R.id.vote_rl_1);
		RelativeLayout voteRl2=(RelativeLayout) titleView.findViewById(R.id.vote_rl_2);
		RelativeLayout voteRl3=(RelativeLayout) titleView.findViewById(R.id.vote_rl_3);
		voteIcon=(ImageView) titleView.findViewById(R.id.vote_rl_2_iv);
		voteRl1.setOnClickListener(this);
		voteRl2.setOnClickListener(this);
		voteRl3.setOnClickListener(this);
	}
	
	/**
	 * 当前的页面大小，用于加载更多等
	 */
	int pageSize=20;
	/**
	 * 第pageIndex页开始
	 */
	int pageIndex=0;
	ACtAtActivityList campaignList=new ACtAtActivityList();
	
	
	// Drives the middle tile: -1 opens photo details, 0 does nothing, 1 opens campaign info and 2
	// opens the campaign type screen; updateVoteIcon picks the matching drawable.
	int voteState=-1;
	// Set from 9076 messages and passed to the adapter, the campaign info screen and the search
	// screen.
	String keyword="";
	boolean loading=false;
	
	/**
	 * 去加载活动列表
	 */
	final void loadCampaigns()
	{
		// Logged-out users are sent as id -1L.
		AppSession.getRequestManager().fetchActivityPage("h", AppSession.isLoggedIn()?AppSession.getUser().getId():-1L,pageIndex, pageSize,new CampaignListCallback(this,this));
	}
	final void updateVoteIcon(){
		// Values outside -1 to 2 leave the icon unchanged.
		switch (voteState) {
		case -1:
			voteIcon.setImageResource(R.drawable.circle_02);
			break;

		case 0:
			voteIcon.setImageResource(R.drawable.circle_05);
			break;

		case 1:
			voteIcon.setImageResource(R.drawable.circle_04);
			break;
		case 2:
			voteIcon.setImageResource(R.drawable.circle06);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		// Every branch except the middle tile's null-campaign case falls through to super.onClick
		// at the end.
		if(v==backButton){
			finish();
		}else if(v==deleteButton){//分享按钮
			// Title, content and URL are reset on each share tap because an earlier WeChat share
			// replaced shareUrl with a wrapped URL; without the reset, the next share would wrap
			// it again.
			shareReady=true;
			shareTitle="友谊的小船永不翻";
			shareContent="参与小互友谊永不翻船晒照活动，获大奖。";
			shareUrl=campaignUrl;
			openDialog(new VZyShareDialog(null,VZyCampaignActivity.this));
		}else if(v.getId()==R.id.vote_rl_1){
			openActivity(VZyMyWebView.class);
		}else if(v.getId()==R.id.vote_rl_2){
			switch (voteState) {
			case -1:
				startActivity(buildIntent(VZyPhotoDetailsActivity.class));
				break;
			case 0:
				break;
			case 1:
				// With no campaign the method returns here, so super.onClick is skipped for this
				// tap.
				if(campaign!=null){
					startActivity(createIntent(VZyCampaignInfoActivity.class,
							createParams(VZyCampaignInfoActivity.activityKey, campaign).set(VZyCampaignInfoActivity.votedKey, keyword)));
					break;
				}
				return;
			case 2:
				startActivity(createIntent(VZyCampaignTypeActivity.class,createParams(VZyCampaignTypeActivity.typeKey, 1)));
				break;
			default:
				break;
			}
		}else if(v.getId()==R.id.vote_rl_3){//搜索活动
			startActivity(createIntent(VZySearchCampaignActivity.class,
					createParams(VZySearchCampaignActivity.ACTIVITY_ID_PARAM, keyword)));
		}else if(v==tipLayout){
			tipLayout.setVisibility(View.GONE);
		}
		super.onClick(v);
	}
	
	
	@Override
	public void onItemSelected(int which) {
		// Options 0 and 1 go to Qzone and QQ and need the second share info; options 2 and 3 go to
		// WeChat targets and need the first. Each stops with a toast while its share info is null,
		// and any other value does nothing.
		if (which == 0) {
			if (ShareInfoManager.getInstance().secondShareInfo == null) {
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
				return;
			}
			MobclickAgent.onEvent(getActivityContext(), "qzone_share_setting");
			
			AppSession.qqShareHelper
					.shareToQzone(this,ShareInfoManager.getInstance().buildCustomShareMessage(true,
							shareTitle,
							shareContent,
							shareUrl),this);
		} else if (which == 1) {
			if (ShareInfoManager.getInstance().secondShareInfo == null) {
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
				return;
			}
			MobclickAgent.onEvent(getActivityContext(), "qq_share_setting");
			AppSession.qqShareHelper.shareToQQ(this,ShareInfoManager.getInstance().buildCustomShareMessage(false,
							shareTitle,
							shareContent,
							shareUrl),this);
			
		} else if (which == 2) {
			if (ShareInfoManager.getInstance().firstShareInfo == null) {
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
				return;
			}
			// The current shareUrl becomes the redirect target inside a WeChat authorization URL,
			// and the result is written back to shareUrl.
			shareUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID"
					+ "&redirect_uri="
					+ shareUrl
					+ "&response_type=code&scope=snsapi_userinfo&state=123&connect_redirect=1#wechat_redirect";
			LogUtils.e(shareUrl);
			MobclickAgent.onEvent(getActivityContext(), "moments_share_setting");
			
			// The static share type and mode are set before ShareTask2 is created; its last
			// argument is 0 here and 1 in the next branch.
			ShareInfoManager.shareType=1;
			ShareInfoManager.shareMode=2;
			new ShareTask2(VZyCampaignActivity.this, shareTitle, shareContent, shareUrl,0);
			
		} else if (which == 3) {
			if (ShareInfoManager.getInstance().firstShareInfo == null) {
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
				return;
			}
			shareUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID"
					+ "&redirect_uri="
					+ shareUrl
					+ "&response_type=code&scope=snsapi_userinfo&state=123&connect_redirect=1#wechat_redirect";
			LogUtils.e(shareUrl);
			MobclickAgent.onEvent(getActivityContext(), "wechat_share_setting");

			ShareInfoManager.shareType = 5;
			ShareInfoManager.shareMode = 0;
			new ShareTask2(VZyCampaignActivity.this, shareTitle, shareContent, shareUrl,1);
			
		} 
	
		
	}

	@Override
	public void onItemSelectedWithData(int which, Object data) {
		
	}
	
	@Override
	public void onShareError(String message) {
			// A message containing the browser-failure phrase is replaced by a fixed message; any
			// other message is shown as it is.
			showToast((message.contains("打开浏览器失败")?"你未安装QQ":message));
	}

	@Override
	public void onShareComplete() {
		
	}

	@Override
	public void onReceiveMessage(String tag, Object obj) {
		// A 9076 message must carry the voted id as a String, which becomes keyword and is handed
		// to the adapter before it redraws.
		if(tag.equals("9076")){
			keyword=(String) obj;
			adapter.setVotedActivityId(keyword);
			adapter.notifyDataSetChanged();
			
		}else if(tag.equals("9077")){
			// A 9077 message sets voteState to 0 and hands SetCircleImageRunnable to runTask.
			voteState=0;
			runTask(new SetCircleImageRunnable(VZyCampaignActivity.this));
		}
	}
}
