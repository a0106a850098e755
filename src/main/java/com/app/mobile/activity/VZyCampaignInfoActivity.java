/*
 * Shows one photo-contest entry passed in by parameter. It fills a photo gallery, the slogan, the
 * entry id and the vote count, and sets a vote button whose look depends on the voted flag. The
 * share button and the info button each set shareTitle, shareContent, shareUrl and useOauth before
 * they open the share dialog. The dialog then calls shareBook with a channel index, and shareBook
 * reads those fields, so they must be set before the dialog opens. A vote goes out only if the
 * entry is not already voted and the user is logged in; it is sent as a top record through the
 * request manager with a CampaignTopCallback.
 */
package com.app.mobile.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.GalleryAdapter;
import com.v.zy.mobile.dialog.VZyShareDialog;
import com.v.zy.mobile.listener.ShareCallback;
import com.v.zy.mobile.view.CustomGallery;
import com.v.zy.model.ACtAtActivity;
import com.v.zy.model.ACtAtTop;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.ShareTask2;
import com.v.zy.other.VZyTitle2Activity;

import java.util.ArrayList;
import java.util.List;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.share.listener.ShareResultListener;
import org.vwork.utils.base.VParamKey;

/**
 * 活动界面
 */
@VLayoutTag(value = R.layout.compaign_info_layout, initParent = true)
public class VZyCampaignInfoActivity extends VZyTitle2Activity implements View.OnClickListener, ShareCallback, ShareResultListener {

    /**
     * Carries the entry to show. initViews dereferences it at once, so the caller must supply it.
     */
    public static VParamKey<ACtAtActivity> activityKey=new VParamKey<ACtAtActivity>(null);
    /**
     * Any non-empty string counts as already voted. Null or empty leaves the vote button active.
     */
    public static VParamKey<String> votedKey=new VParamKey<String>(null);

    @VViewTag(R.id.btn_delete)
    private ImageButton shareButton;//分享按钮
    @VViewTag(R.id.vote_bt)
    private Button voteButton;
    @VViewTag(R.id.search_info_bt)
    private Button infoButton;

    @VViewTag(R.id.a_content_tv)
    private TextView sloganView;//口号内容
    @VViewTag(R.id.a_id_tv)
    private TextView activityIdView;//活动编号
    @VViewTag(R.id.a_num_tv)
    TextView numView;//票数
    @VViewTag(R.id.gallery)
    private CustomGallery photoGallery;//图片显示
    GalleryAdapter photoAdapter;//适配器

    /**
     * Written by onClick before each share dialog opens and read by every shareBook channel.
     */
    private String shareUrl;//分享链接
    String voted;//是否已经投过票
    ACtAtActivity activity;
    /** 邀请的url */
    private String defaultUrl = "http://h5.app.example/activity/activity_index.php";
    /** 分享显示的标题和内容 */
    private String shareTitle = "友谊的小船永不翻";
    private String shareContent = "我参与了友谊小船永不翻船晒照片活动，快来帮我投票吧~";
    /**
     * True for the top share button and false for the info button. It decides whether the two
     * WeChat channels wrap shareUrl in an OAuth authorize address.
     */
    private boolean useOauth = true;

    @Override
    protected void initParams() {
        // Loads the entry and the voted flag that initViews, bindActivityInfo and onClick read.
        super.initParams();
        voted=getParam(votedKey);
        activity=getParam(activityKey);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("晒合照 赢大奖");
        shareUrl=defaultUrl;
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setImageResource(R.drawable.share_icon);
        //初始化图集
        photoAdapter=new GalleryAdapter(this,true,this);
        photoGallery.setAdapter(photoAdapter);
        List<String> photoUrls = new ArrayList<String>();
        // The pipe is escaped because split takes a regex, and a bare '|' would split between
        // every character. For example, "a.jpg|b.jpg" gives two paths, and an empty string gives
        // one empty path.
        String[] photos1 = activity.getPhotoThumbnail().split("\\|");
        for (int i=0;i<photos1.length;i++) {
            photoUrls.add(photos1[i]);
        }
        photoAdapter.setImagePaths(photoUrls);
        // With two or more photos the gallery starts on the second one (index 1); with one photo
        // it stays at position 0.
        if (photoUrls.size() > 1) {
            photoGallery.setSelection(1);
        }
        photoGallery.setOnItemSelectedListener(new CampaignItemSelectedListener(this));
        photoGallery.setOnItemClickListener(new ShowImageClickListener(this));
        bindActivityInfo();
        updateVoteButton();
    }

    private void bindActivityInfo() {
        // A missing slogan shows as empty text and a missing vote count shows as 0, so stale
        // layout text never remains.
        sloganView.setText(activity.hasSlogan() ? activity.getSlogan() : "");
        activityIdView.setText(activity.getActivityId()+"");
        numView.setText(activity.hasNum() ? activity.getNum()+"" : 0+"");
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        }else if (view==shareButton){//分享
            // Every share field is reset here because the info button path overwrites them with
            // the per-entry share page and turns OAuth off.
            useOauth=true;
            shareTitle="友谊的小船永不翻";
            shareContent="参与小互友谊永不翻船晒照活动，获大奖。";
            defaultUrl = "http://h5.app.example/activity/activity_index.php";
            shareUrl = defaultUrl;
            openDialog(new VZyShareDialog(null, this));
        }else if (view==voteButton){//点击投票
            // An entry that is already voted ignores the click without any message.
            if (!TextUtils.isEmpty(voted)){
                return;
            }
            // A logged-out user is sent to login, and no vote request is built.
            if (!AppSession.isLoggedIn()) {
                openActivity(VZyOtherLoginActivity.class);
                return;
            }
            ACtAtTop top = new ACtAtTop();
            top.setUserId(AppSession.getUser().getId());
            top.setActivityId(activity.getActivityId());
            submitVote(top);
        }else if (view==infoButton){//活动详情分享
            useOauth=false;
            defaultUrl = "http://h5.app.example/activity/activity_share.php?activity_id="+activity.getActivityId()+"&flag=app";
            shareUrl = defaultUrl;
            shareTitle = "友谊的小船永不翻";
            shareContent = "我参与了友谊小船永不翻船晒照片活动，快来帮我投票吧~";
            openDialog(new VZyShareDialog(null, this));
        }
        // The parent handler runs after the local branches for every clicked view, including back.
        super.onClick(view);
    }

    @Override
    public void onShareResult(int arg0, Object arg1) {

    }

    @Override
    public void shareBook(int shareChannel) {
        // Channels 0 and 1 are QQ targets and need secondShareInfo; 2 and 3 are WeChat targets and
        // need firstShareInfo. Any other index does nothing.
        if (shareChannel == 0) {// QZone
            if (ShareInfoManager.getInstance().secondShareInfo == null) {
                showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
            } else {
                MobclickAgent.onEvent(getContext(), "qzone_share_setting");
                AppSession.qqShareHelper
                        .shareToQzone(this,
                                ShareInfoManager.getInstance()
                                        .buildCustomShareMessage(true,
                                                shareTitle, shareContent,
                                                shareUrl), this);
            }
        } else if (shareChannel == 1) {// QQ好友
            if (ShareInfoManager.getInstance().secondShareInfo == null) {
                showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
            } else {
                MobclickAgent.onEvent(getContext(), "qq_share_setting");
                AppSession.qqShareHelper
                        .shareToQQ(this,
                                ShareInfoManager.getInstance()
                                        .buildCustomShareMessage(false,
                                                shareTitle, shareContent,
                                                shareUrl), this);
            }
        } else if (shareChannel == 2) {// 微信朋友圈
            if (ShareInfoManager.getInstance().firstShareInfo == null) {
                showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
            } else {
                if (useOauth) {
                    // shareUrl itself is replaced by the authorize address, with its previous
                    // value as the redirect target, and the field keeps this wrapped value after
                    // the call.
                    shareUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=" + shareUrl
                            + "&response_type=code&scope=snsapi_userinfo&state=123&connect_redirect=1#wechat_redirect";
                }
                LogUtils.e(shareUrl);
                MobclickAgent.onEvent(getContext(), "moments_share_setting");
                // The static type and mode fields on ShareInfoManager are set before ShareTask2 is
                // created; the last constructor argument is 0 for moments here and 1 for friends
                // below.
                ShareInfoManager.shareType = 1;
                ShareInfoManager.shareMode = 2;
                new ShareTask2(this, shareTitle, shareContent, shareUrl, 0);
            }
        } else if (shareChannel == 3) {// 微信好友
            if (ShareInfoManager.getInstance().firstShareInfo == null) {
                showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
            } else {
                if (useOauth) {
                    shareUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=" + shareUrl
                            + "&response_type=code&scope=snsapi_userinfo&state=123&connect_redirect=1#wechat_redirect";
                }
                LogUtils.e(shareUrl);
                MobclickAgent.onEvent(getContext(), "wechat_share_setting");
                ShareInfoManager.shareType = 5;
                ShareInfoManager.shareMode = 0;
                new ShareTask2(this, shareTitle, shareContent, shareUrl, 1);
            }
        }
    }

    @Override
    public void onAuthError(String errorMsg) {
        // A QQ auth error whose text mentions a failure to open the browser is shown as a "QQ not
        // installed" message; any other error text is shown as is.
        if (errorMsg.contains("打开浏览器失败")) {// 只为区分是否安装qq
            errorMsg = "你未安装QQ";
        }
        showToast(errorMsg);
    }

    @Override
    public void onCancel() {

    }

    final void updateVoteButton(){
        // Changes only the background. onClick checks voted on its own, so the button stays
        // clickable in both states.
        if (TextUtils.isEmpty(voted)){
            voteButton.setBackgroundResource(R.drawable.vote_bt_bg);//投票
        }else{
            voteButton.setBackgroundResource(R.drawable.vote_no_bt_bg);//不可用
        }
    }

    private void submitVote(ACtAtTop top){
        // Sends "h" as the first argument, and the callback gets this screen twice along with the
        // submitted top record.
        AppSession.getRequestManager().submitTop("h", top, new CampaignTopCallback(this, this, top));
    }

}
