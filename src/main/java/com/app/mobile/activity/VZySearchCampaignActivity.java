/*
 * Shows a multi-column list of campaign entries, lets the user look one up by its number, and
 * shares the campaign page. On start it reads the voted activity id from the launch params, builds
 * a CampaignVoteAdapter with that id and requests page 0 of the campaign list. The share button
 * opens a share dialog whose choice comes back through shareBook, which checks that share info is
 * present, logs an analytics event and shares to one of four targets. A "9076" notification
 * updates the voted id in the adapter so the list redraws.
 */
package com.app.mobile.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huewu.pla.lib.MultiColumnListView;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.CampaignVoteAdapter;
import com.v.zy.mobile.dialog.VZyShareDialog;
import com.v.zy.mobile.listener.ShareCallback;
import com.v.zy.model.ACtAtActivityList;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.ShareTask2;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(value = R.layout.search_compaign_layout, initParent = true)
@VNotificationTag({"9076"})
public class VZySearchCampaignActivity extends VZyTitle2Activity implements View.OnClickListener, ShareCallback , org.vwork.common.callback.IVCallback , org.vwork.mobile.ui.listener.NotificationListener{
	
	public static VParamKey<ACtAtActivityList> ACTIVITY_LIST_PARAM = new VParamKey<ACtAtActivityList>(null);
	public static VParamKey<String> ACTIVITY_ID_PARAM = new VParamKey<String>(null);
	
	
	@VViewTag(R.id.btn_delete)
	private ImageButton deleteButton;
	@VViewTag(R.id.search_iv_bt)
	private ImageView searchIcon;
	@VViewTag(R.id.search_et)
	private EditText searchEdit;
	@VViewTag(R.id.no_search_ll)
	LinearLayout noSearchLayout;
	

	
	MultiColumnListView listView;
	
    // Reset to activityUrl in a() and on each share-button tap, because shareBook types 2 and 3
    // replace it with a wrapped URL.
    private	String shareUrl;
	private String activityUrl = "http://h5.campaign.example/activity/activity_index.php";

	
	private String shareTitle = "友谊的小船永不翻";
	private String shareContent = "我参与了友谊小船永不翻船晒照片活动，快来帮我投票吧~";
	

	
	
	private boolean shareFlag = true;
	
	
	
	CampaignVoteAdapter adapter;
	
	String activityId;
	
	@Override
	protected void b() {
		super.b();
		// The id may be absent, in which case getParam's result is passed on unchanged to the
		// adapter.
		activityId = getParam(ACTIVITY_ID_PARAM);
	}
	@Override
	protected void a() {
		super.a();
		setTitleText("晒合照 赢大奖");
		shareUrl = activityUrl;
		deleteButton.setVisibility(View.VISIBLE);
		// The delete button is reused as the share button by giving it the share icon.
		deleteButton.setImageResource(R.drawable.share_icon);
		
		
		listView = (MultiColumnListView)findViewById(R.id.list_view);
		// The adapter starts from activityList, which is still empty here; loaded entries come
		// through the list callbacks.
		adapter = new CampaignVoteAdapter(this,activityList,activityId);
		
		listView.setAdapter(adapter);
		listView.setOnLoadMoreListener(new CampaignLoadMoreListener2(this)); 
		listView.setOnItemClickListener(new CampaignItemClickListener2(this));
		
		// Paging state is reset before the first request so the list always starts at page 0.
		page = 0;
		loading = false;
		
		
		loadActivities();
	}
	
	
	boolean loading = false;
	int pageSize = 20;
	int page = 0;
	final void loadActivities(){
		AppSession.getRequestManager().fetchIntRange("h", page, pageSize, new CampaignListCallback2(this,this));
		
	}
	
	private void searchCampaignById(String id){
		AppSession.getRequestManager().fetchHotWords("h", id, new CampaignFirstPageCallback(this,this));
		
	}
	
	
	
	ACtAtActivityList activityList = new ACtAtActivityList();
	
	

	
	@Override
	public void onClick(View v) {
		if(v==backButton){
			finish();
		}else if(v==deleteButton){
			// Share texts and URL are reset on every tap, so a URL wrapped by an earlier share
			// does not carry over.
			shareFlag = true;
			shareTitle = "友谊的小船永不翻";
			shareContent = "参与小帮友谊永不翻船晒照活动，获大奖。";
			shareUrl = activityUrl;
			openDialog(new VZyShareDialog(null, this));
		
		}else if (v == searchIcon){
			// The typed number is trimmed; an empty result shows a message and stops before any
			// request is sent.
			String id = searchEdit.getText().toString().trim();
			if(TextUtils.isEmpty(id)){
				showMessage("请先输入编号! ");
				return;
			}
			searchCampaignById(id);
		}
		// The base handler runs after this one for every click, including the back button after
		// finish().
		super.onClick(v);
	}

	@Override
	public void onShareResult(int result, Object obj) {
		

	}

	@Override
	public void shareBook(int type) {

		// Types 0 and 1 need secondShareInfo and go through the QQ share helper (0 to Qzone, 1 to
		// QQ); types 2 and 3 need firstShareInfo and go through ShareTask2.
		if(type==0){
			if(ShareInfoManager.getInstance().secondShareInfo==null){
				showMessage("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
				return;
			}
			com.umeng.analytics.MobclickAgent.onEvent(getContext(), "qzone_share_setting");	
			AppSession.qqShareHelper.shareToQzone(this, ShareInfoManager.getInstance().buildCustomShareMessage(true,shareTitle,shareContent,shareUrl), this);
			
			return;
		}if(type==1){
			if(ShareInfoManager.getInstance().secondShareInfo==null){
				showMessage("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
				return;
			}
			com.umeng.analytics.MobclickAgent.onEvent(getContext(), "qq_share_setting");	
			AppSession.qqShareHelper.shareToQQ(this, ShareInfoManager.getInstance().buildCustomShareMessage(false,shareTitle,shareContent,shareUrl), this);
		
			return;
		}
		
		if(type==2){
			if(ShareInfoManager.getInstance().firstShareInfo==null){
				showMessage("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
				return;
			}
		
			// The campaign URL is placed unencoded as redirect_uri of an OAuth authorize URL, so
			// the shared link passes through that login step first.
			shareUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri="+shareUrl+"&response_type=code&scope=snsapi_userinfo&state=123&connect_redirect=1#wechat_redirect";
			
			LogUtils.e(shareUrl);
			com.umeng.analytics.MobclickAgent.onEvent(getContext(), "moments_share_setting");			
			// These static fields in ShareInfoManager are set before ShareTask2 starts, so code
			// that reads them sees the mode of this share.
			ShareInfoManager.shareType = 1;
			ShareInfoManager.shareMode = 2;
			new ShareTask2(this,shareTitle,shareContent,shareUrl,0);
			

			return;
		}
		
		if(type==3){
			if(ShareInfoManager.getInstance().firstShareInfo==null){
				showMessage("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
				return;
			}

			shareUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri="+shareUrl+"&response_type=code&scope=snsapi_userinfo&state=123&connect_redirect=1#wechat_redirect";
				LogUtils.e(shareUrl);
				com.umeng.analytics.MobclickAgent.onEvent(getContext(), "wechat_share_setting");
				ShareInfoManager.shareType = 5;
				ShareInfoManager.shareMode = 0;		         					         
				
				// The last argument is 1 here and 0 for type 2, which is the only difference in
				// the ShareTask2 call between the two targets.
				new ShareTask2(this,shareTitle,shareContent,shareUrl,1);
			
		
			
			return;
		}
		
		
		
		
		
		
		
	}
	@Override
	public void onEmptyCallback() {
		
	}
	@Override
	public void a(String info) {
		// An error text about failing to open the browser is shown as a QQ-not-installed message;
		// any other text is shown as given.
		if(info.contains("打开浏览器失败")){
			this.showMessage("你未安装QQ");
		}else{
			this.showMessage(info);
		}
		
	}
	@Override
	public void onNotification(String key, Object obj) {
		// The notification carries the newly voted activity id as a String; the adapter gets it
		// and redraws all rows.
		if (key.equals("9076")) {
			activityId = (String)obj;
			adapter.setVotedActivityId(activityId);
			adapter.notifyDataSetChanged();
		}
	}
}
