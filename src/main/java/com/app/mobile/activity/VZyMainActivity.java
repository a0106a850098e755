/*
 * Hosts the app's main screen: a three-page VPageView switched by the bottom buttons, and a
 * SlidingMenu that holds the profile, the category grid and the settings entries. initialize()
 * starts the session and registers the WeChat API. It then sizes and attaches the menu, binds the
 * menu views through bindViews() and asks for the user detail through requestUserInfo();
 * refreshUserInfo() fills the menu from AppSession's user. Notifications whose keys are listed in
 * the class annotation switch pages, post refresh runnables, toggle the bottom bar or show the
 * shop tip. taskState decides what onActionRequired does, and the share callbacks hand their work
 * to ShareInfoManager.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.RoundedImageView;
import com.v.zy.mobile.activity.fragments.VZyRelaxFragment;
import com.v.zy.mobile.adapter.CategoryGridAdapter;
import com.v.zy.mobile.dialog.VZyConfirmDialog;
import com.v.zy.mobile.dialog.VZyDownloadTipsDialog;
import com.v.zy.mobile.listener.AnswerListener2;
import com.v.zy.mobile.listener.NetworkListener;
import com.v.zy.mobile.listener.ShareCallback;
import com.v.zy.mobile.util.AppDownLoadUtil;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.StartShopListActivityUtil;
import com.v.zy.mobile.util.VZyGetLoginInfoUtil;
import com.v.zy.mobile.util.VZyStatisticsUtil;
import com.v.zy.mobile.view.MyGridView;
import com.v.zy.model.BCItemCategoryList;
import com.v.zy.model.BCItemRecommend;
import com.v.zy.model.BCItemRecommendList;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyCatalog;
import com.v.zy.model.VZyTestPaper;
import com.v.zy.model.VZyUser;
import com.v.zy.model.VZyVoteList;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.ShareLauncher2;

import java.util.HashMap;
import java.util.Timer;

import org.vwork.common.listener.ResultListener;
import org.vwork.mobile.ui.listener.DialogListener;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.listener.PageChangeListener;
import org.vwork.mobile.ui.listener.PageFragmentProvider;
import org.vwork.mobile.ui.delegate.ViewClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.mobile.ui.utils.VViewsTag;
import org.vwork.mobile.ui.widget.VPageView;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

@VLayoutTag(R.layout.main)
@VNotificationTag({"9009", "9024", "9069", "9033", "9049", "9005", "9006", "9057", "9001", "9064", "9070", "9073"})
public class VZyMainActivity extends AVUMActivity implements AdapterView.OnItemClickListener, AnswerListener2, NetworkListener, ShareCallback, ResultListener, PageFragmentProvider, NotificationListener, PageChangeListener, DialogListener, ViewClickDelegate
{
  public static final VParamKey<Integer> indexKey = new VParamKey(null);
  // Indexes 0 to 2 double as page indices in onPageChanged and onClick, so their order must match
  // getFragments; index 3 has no page and opens an activity instead.
  @VViewsTag({R.id.btn_bottom_1, R.id.btn_bottom_2, R.id.btn_bottom_3, R.id.btn_bottom_5})
  private Button[] bottomButtons;
  @VViewTag(R.id.lay_bottom)
  private View bottomBar;
  // Screen width minus the sliding menu offset, which is the width the open menu shows; for
  // example, a 1080 px screen with a 200 px offset gives 880. refreshUserInfo compares the
  // nickname and vigour widths against it.
  private int contentWidth;
  private CategoryGridAdapter categoryAdapter;
  private MyGridView categoryGrid;
  Timer timer;
  // 1,500,000 ms is 25 minutes, the delay before the shop tip timer task runs.
  private static int timerDelayMillis = 1500000;
  private LinearLayout adviceButton;
  private LinearLayout aboutButton;
  private Boolean initialized;
  private Button logoutButton;
  private LinearLayout nameLayout;
  private TextView nicknameView;
  private TextView versionView;
  private LinearLayout scanButton;
  
  @VViewTag(R.id.shop_tip)
  private ImageView shopTipView;
  private SlidingMenu slidingMenu;
  private LinearLayout tellFriendLayout;
  private TextView vigourView;
  @VViewTag(R.id.lay_main)
  private VPageView pageView;
  private LinearLayout updateButton;
  private LinearLayout settingsLayout;
  private LinearLayout energyLayout;
  private TextView gradeView;
  // Selects the branch in onActionRequired; values 1 to 5 each have a branch. onUpdateResult sets
  // it to 4, so confirming the up-to-date dialog does nothing.
  int taskState = 1;
  // Starts empty; bindViews hands its values to the grid adapter, and onItemClick reads categories
  // by grid position.
  private BCItemCategoryList categories = new BCItemCategoryList();
  private RoundedImageView headImage;
  // Created with the activity, so runnables posted here run on the UI thread even when the
  // notification arrives on another thread.
  private Handler uiHandler = new Handler();
  Handler handler = new Handler();
  // Cleared the first time the tip timer is scheduled, so repeated onResume calls schedule it at
  // most once per activity instance.
  private boolean shouldStartTimer = true;
  
  @Override
  public void sendNotification(String paramString, Object paramObject)
  {
    super.sendNotification(paramString, paramObject);
  }
  
  @Override
  protected boolean handleExit()
  {
    // Every path returns true, so back never reaches the default handling. The app goes to the
    // background when the download tip was already shown or the app type isn't 2.
    if ((ClientInfo.getInstance().isDownloadTipShown()) || (AppSession.config.getAppType() != 2))
    {
      moveTaskToBack(true);
      return true;
    }
    if (!AppDownLoadUtil.isAppInstalled(this, "com.v.study"))
    {
      // The flag is set right after, so the next back press takes the moveTaskToBack path instead
      // of showing the dialog again.
      openDialog(new VZyDownloadTipsDialog());
      ClientInfo.getInstance().setDownloadTipShown(true);
      return true;
    }
    moveTaskToBack(true);
    return true;
  }
  
  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
  }
  
  @Override
  protected void initialize()
  {
    super.initialize();
    VZyGetLoginInfoUtil.getLoginInfo(this);
    // The third bottom button is relabelled for the relax page, which getFragments places at index
    // 2.
    bottomButtons[2].setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_bottom_shop), null, null);
    bottomButtons[2].setText(getResources().getString(R.string.relax));
    this.initialized = Boolean.valueOf(false);
    // AppSession.init must run before the AppSession.config reads that follow.
    AppSession.init(this);
    // Registers the configured WeChat app id so that the later share launches can reach WeChat.
    IWXAPI localIWXAPI = WXAPIFactory.createWXAPI(this, AppSession.config.getWeChatAppId(), true);
    localIWXAPI.registerApp(AppSession.config.getWeChatAppId());
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
    this.contentWidth = localDisplayMetrics.widthPixels;
    // Subtracting the offset leaves the width the menu occupies when it is open.
    this.contentWidth -= (int)getContext().getResources().getDimension(R.dimen.slidingmenu_offset);
    this.slidingMenu = new SlidingMenu(this);
    this.slidingMenu.setMode(0);
    this.slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
    this.slidingMenu.setTouchModeAbove(2);
    this.slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
    this.slidingMenu.setShadowDrawable(R.drawable.bg006);
    this.slidingMenu.setFadeDegree(0.35F);
    this.slidingMenu.attachToActivity(this, 1);
    this.slidingMenu.setMenu(R.layout.more_operator);
    this.slidingMenu.setSecondaryMenu(R.layout.second_shop_left_menu);
    // Must come after both setMenu calls, because every view bindViews looks up is found through
    // slidingMenu.findViewById in the inflated menu layouts.
    bindViews();
    requestUserInfo();
    ShareInfoManager.getInstance();
  }
  
  private void bindViews()
  {
    // Every lookup goes through the sliding menu rather than the activity's content view, since
    // these widgets live in more_operator and second_shop_left_menu.
    this.headImage = ((RoundedImageView)this.slidingMenu.findViewById(R.id.img_head));
    
    this.nicknameView = ((TextView)this.slidingMenu.findViewById(R.id.txt_nickname));
    this.nameLayout = ((LinearLayout)this.slidingMenu.findViewById(R.id.name_rl));
    this.logoutButton = ((Button)this.slidingMenu.findViewById(R.id.btn_logout));
    this.vigourView = ((TextView)this.slidingMenu.findViewById(R.id.txt_vigour));
    this.versionView = ((TextView)this.slidingMenu.findViewById(R.id.txt_version));
    this.gradeView = ((TextView)this.slidingMenu.findViewById(R.id.txt_grade));
    this.scanButton = ((LinearLayout)this.slidingMenu.findViewById(R.id.btn_scan));
    this.adviceButton = ((LinearLayout)this.slidingMenu.findViewById(R.id.btn_advice));
    this.updateButton = ((LinearLayout)this.slidingMenu.findViewById(R.id.btn_update));
    this.aboutButton = ((LinearLayout)this.slidingMenu.findViewById(R.id.btn_about));
    
    this.tellFriendLayout = ((LinearLayout)this.slidingMenu.findViewById(R.id.lay_tell_friend));
    this.settingsLayout = ((LinearLayout)this.slidingMenu.findViewById(R.id.lay_system_settings));
    this.energyLayout = ((LinearLayout)this.slidingMenu.findViewById(R.id.energy_btn));
    
    this.categoryGrid = ((MyGridView)this.slidingMenu.findViewById(R.id.catagory_gv));
    this.categoryAdapter = new CategoryGridAdapter(this);
    // The adapter receives the category values at this point; the list is still empty when the
    // activity is constructed.
    this.categoryAdapter.setData(this.categories.getValues());
    this.categoryGrid.setAdapter(this.categoryAdapter);
    this.categoryGrid.setOnItemClickListener(this);
    
    // Each listener is given this activity, so it can call back into methods such as
    // refreshUserInfo or scheduleDelayedCheck.
    this.scanButton.setOnClickListener(new SweepClickListener(this));
    this.adviceButton.setOnClickListener(new AdviceClickListener(this));
    this.updateButton.setOnClickListener(new PopupClickListener(this));
    this.aboutButton.setOnClickListener(new AboutClickListener(this));
    this.settingsLayout.setOnClickListener(new SettingsClickListener(this));
    this.logoutButton.setOnClickListener(new LogoutClickListener(this));
    this.headImage.setOnClickListener(new PersonalInfoClickListener(this));
    this.tellFriendLayout.setOnClickListener(new ShareDialogClickListener(this));
    this.energyLayout.setOnClickListener(new MainOpenJobSetListener(this));
    this.slidingMenu.findViewById(R.id.btn_wechat_answer).setOnClickListener(new StaticPageClickListener(this));
    // Concatenating with "" turns the version name into a String for setText.
    this.versionView.setText("" + AppSession.config.getVersionName());
    // refreshUserInfo dereferences AppSession.getUser() without a null check, so it runs only for
    // a logged-in user.
    if (AppSession.isLoggedIn()) {
      refreshUserInfo();
    }
  }
  
  // Fills the menu header from AppSession's user and chooses a weight for the nickname by
  // comparing the measured text widths with contentWidth.
  final void refreshUserInfo()
  {
    VZyUser user = AppSession.getUser();
    nicknameView.setText(user.getNickname());
    vigourView.setText("" + user.getScore());
    
    int x = contentWidth;
    // measure(0, 0) passes an UNSPECIFIED spec, so getMeasuredWidth returns the text's natural
    // width and not a laid-out one.
    nicknameView.measure(0, 0);
    int y = nicknameView.getMeasuredWidth();
    vigourView.measure(0, 0);
    int z = vigourView.getMeasuredWidth();
    
    LogUtils.e("mNameRl:=" + x + "-------------" + contentWidth + "-----------" + "mTxtNickname.getWidth():=" + y + "------------" + "mTxtVigour.getWidth()：=" + z + "--------");
    // Let the nickname take the remaining weight when it and the vigour text don't fit side by side
    if (y + z >= x)
    {
      // With weight 1 and wrap_content (-2), the nickname absorbs the spare space and gives way.
      // For example, 600 + 300 >= 880 takes this branch, while 500 + 300 keeps weight 0.
      nicknameView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1.0F));
      nicknameView.postInvalidate();
    }
    else
    {
      nicknameView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 0.0F));
      nicknameView.postInvalidate();
    }
    // Reads the grade name directly, so the user must carry a grade.
    gradeView.setText(AppSession.getUser().getGrade().getName());
    if (user.hasHeadPortrait())
    {
      LogUtils.e(AppSession.imageBaseUrl + AppSession.getUser().getHeadPortrait() + "-------------------------------");
      // The full URL is imageBaseUrl followed by the stored portrait path; the default head
      // drawable serves as the loading image and as the failure image.
      MyBitmapUtils.display(getContext(), headImage, AppSession.imageBaseUrl + user
        .getHeadPortrait(), R.drawable.img_persion_info_head, R.drawable.img_persion_info_head);
    }
    else
    {
      headImage.setImageResource(R.drawable.img_persion_info_head);
    }
  }
  
  // Sends a new VZyUser carrying only the current id; MainTaskListener receives the result. It
  // runs from initialize and on notification 9070, and does nothing when no one is logged in.
  private void requestUserInfo()
  {
    if (AppSession.isLoggedIn())
    {
      LogUtils.e("setSchool:=----------------------------- ");
      VZyUser user = new VZyUser();
      user.setId(AppSession.getUser().getId());
      AppSession.getRequestManager().fetchUserDetail("h", user, new MainTaskListener(this));
    }
  }
  
  // Runs MainPromptTimerTask 3 seconds later on a Timer thread. This Timer isn't kept in a field,
  // so the cancel in onDestroy applies only to the tip timer.
  final void scheduleDelayedCheck()
  {
    if (AppSession.isLoggedIn())
    {
      LogUtils.e("setSchool:=----------------------------- ");
      new Timer().schedule(new MainPromptTimerTask(this), 3000L);
    }
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // The tip timer starts only for a logged-in user, only once, and only while the shop tip
    // hasn't been shown yet.
    if ((AppSession.isLoggedIn()) && (shouldStartTimer) && (!ClientInfo.getInstance().isShopTipShown()))
    {
      shouldStartTimer = false;
      timer = new Timer();
      MainTipTimerTask localMainTipTimerTask = new MainTipTimerTask(this);
      timer.schedule(localMainTipTimerTask, timerDelayMillis);
    }
    VZyStatisticsUtil.recordResume();
  }
  
  @Override
  public Fragment[] getFragments(VPageView paramVPageView)
  {
    // This order defines page indices 0, 1 and 2, which the bottom buttons and the notification
    // keys refer to.
    return new Fragment[] { toFragment(new VZySearchSummerHWActivity()),
      toFragment(new VZyMyHomeworkActivity()), toFragment(new VZyRelaxFragment()) };
  }
  
  @Override
  public void onPageChanged(VPageView paramVPageView, int paramInt1, int paramInt2)
  {
    // An old index of -1 means there was no previous page. The button of the current page is
    // disabled so that it appears as the selected tab.
    if (paramInt1 != -1) {
      bottomButtons[paramInt1].setEnabled(true);
    }
    bottomButtons[paramInt2].setEnabled(false);
  }
  
  @Override
  public void onNotification(String key, Object param)
  {
    if (key.equals("9024")) {
      pageView.setCurrentItem(2);
    } else if (key.equals("9033")) {
      pageView.setCurrentItem(2);
    } else if (key.equals("9049")) {
      // The payload goes straight to updateMenu, which treats null and non-null differently.
      updateMenu(param);
    } else if (key.equals("9005"))
      uiHandler.post(new MainRefreshRunnableOne(this));
     else if (key.equals("9006")) {
      uiHandler.post(new MainRefreshRunnableTwo(this));
    } else if (key.equals("9057"))
    {
      // Page 1 requires login, the same rule that bottomButtons[1] applies in onClick.
      if (AppSession.isLoggedIn())
      {
        pageView.setCurrentItem(1);
        MobclickAgent.onEvent(getContext(), "new_book");
      }
      else
      {
        openActivity(VZyOtherLoginActivity.class);
      }
    }
    else if (key.equals("9001")) {
      uiHandler.post(new MainRefreshRunnableThree(this));
    } else if (key.equals("9064")) {
      pageView.setCurrentItem(1);
    } else if (key.equals("9069")) {
      // "1" hides the bottom bar, anything else shows it
      int n;
      // param is dereferenced here, so this key must carry a non-null payload.
      if (param.equals("1")) {
        n = 1;
      } else {
        n = 0;
      }
      // 8 is View.GONE and 0 is View.VISIBLE, so "1" hides the bottom bar and anything else shows
      // it.
      int i = n != 0 ? 8 : 0;
      bottomBar.setVisibility(i);
    } else if (key.equals("9070")) {
      LogUtils.e("-----------------------------------------------/////////////////////////////////////////////////////");
      requestUserInfo();
    } else if (key.equals("9073")) {
      shopTipView.setVisibility(0);
      // Recording the tip as shown keeps onResume from scheduling the tip timer again.
      ClientInfo.getInstance().setShopTipShown(true);
    }
  }
  
  @Override
  public void onClick(View paramView)
  {
    int appType;
    int jobType;
    // Views are matched by identity against the bound buttons; a view that matches none of them is
    // ignored.
    if (paramView == bottomButtons[0])
    {
      pageView.setCurrentItem(0);
      MobclickAgent.onEvent(getContext(), "zy_set");
    }
    else if (paramView == bottomButtons[1])
    {
      if (AppSession.isLoggedIn())
      {
        pageView.setCurrentItem(1);
        MobclickAgent.onEvent(getContext(), "new_book");
      }
      else
      {
        openActivity(VZyOtherLoginActivity.class);
      }
    }
    else if (paramView == bottomButtons[2])
    {
      pageView.setCurrentItem(2);
      
      // The analytics event depends on the app type: type 1 records "job" and any other type
      // records "shop".
      appType = AppSession.config.getAppType();
      jobType = 1;
      if (appType == jobType)
      {
        MobclickAgent.onEvent(getContext(), "job");
      }
      else
      {
        MobclickAgent.onEvent(getContext(), "shop");
      }
      
    }
    else if (paramView == bottomButtons[3])
    {
      openActivity(VZyAdviceFragmentActivity.class);
    } else if (paramView == shopTipView) {
      // Tapping the tip only hides it; it was already recorded as shown when notification 9073
      // displayed it.
      shopTipView.setVisibility(8);
    }
  }
  
  // Logs the user out locally. It clears the session store, nulls the user and replaces each
  // cached collection with a new empty one. It also resets the three loaded flags, then sends 9026
  // so other screens can react.
  private void clearUserData()
  {
    AppSession.getSessionStore().clear();
    AppSession.setUser(null);
    AppSession.setVoteList(new VZyVoteList());
    AppSession.setConcernedBooks(new HashMap<Long, VZyBook>());
    AppSession.setCollectedBooks(new HashMap<Long, VZyBook>());
    AppSession.setApplyBooks(new HashMap<Long, VZyApplyBook>());
    AppSession.setPendingTestPapers(new HashMap<Long, VZyTestPaper>());
    AppSession.setUploadedTestPapers(new HashMap<Long, VZyTestPaper>());
    AppSession.booksLoaded = false;
    AppSession.testPapersLoaded = false;
    AppSession.applyBooksLoaded = false;
    AppSession.clearCache();
    AppSession.setPendingApplyBooks(new HashMap<Long, VZyApplyBook>());
    AppSession.setFinishedApplyBooks(new HashMap<Long, VZyApplyBook>());
    AppSession.setDownloadedBooks(new HashMap<Long, VZyBook>());
    AppSession.setRecentBooks(new HashMap<Long, VZyBook>());
    AppSession.setLocalBooks(new HashMap<Long, VZyBook>());
    AppSession.setCatalogs(new HashMap<Long, VZyCatalog>());
    AppSession.setSearchedBooks(new HashMap<Long, VZyBook>());
    AppSession.setRecommendBooks(new HashMap<Long, VZyBook>());
    AppSession.setUploadedBooks(new HashMap<Long, VZyBook>());
    sendNotification("9026", null);
  }
  
  @Override
  public void onUpdateResult(int paramInt, Object paramObject)
  {
    // Only codes 2 and 3 are handled; any other code is ignored.
    if (paramInt == 2)
    {
      // Setting 4 before opening the dialog makes its confirmation reach onActionRequired's no-op
      // branch.
      taskState = 4;
      openDialog(new VZyConfirmDialog(this, "提示", "恭喜你，你当前已是最新版本", true));
    }
    else if (paramInt == 3)
    {
      showToast("联网失败，请点击页面重新连接");
    }
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
  }
  
  // Called when a dialog confirms. States 1 and 2 open an upload task screen and switch to page 2,
  // 3 returns to page 0 and clears user data, 4 does nothing, and 5 opens region selection.
  @Override
  public void onActionRequired()
  {
    if (taskState == 1)
    {
      openActivity(VZyUploadingTaskActivity.class);
      pageView.setCurrentItem(2);
      MobclickAgent.onEvent(getContext(), "energy_work");
    }
    else if (taskState == 2)
    {
      openActivity(VZyUploadingTestPaperTaskActivity.class);
      pageView.setCurrentItem(2);
      MobclickAgent.onEvent(getContext(), "energy_work");
    }
    else if (taskState == 3)
    {
      slidingMenu.showContent();
      pageView.setCurrentItem(0);
      MobclickAgent.onEvent(getContext(), "zy_set");
      clearUserData();
    }
    else if (taskState == 4)
    {
      return;
    }
    
    // After states 1 to 3 control still reaches this check, but it fails for them, so only state 5
    // starts VZySelectLocalActivity.
    if (taskState == 5)
    {
      // Passes the title, school stage 3 and the current user. The school mode is set to 1 before
      // the activity starts.
      VParams localVParams = createParams(VZySelectLocalActivity.PARAM_TITLE, "请选择省市")
        .set(VZySelectLocalActivity.PARAM_SCHOOL_STAGE, Integer.valueOf(3))
        .set(VZySelectLocalActivity.PARAM_USER, AppSession.getUser());
      
      AppSession.setSchoolMode(1);
      startActivity(createIntent(VZySelectLocalActivity.class, localVParams));
      return;
    }
  }
  
  public void updateMenu(Object param)
  {
    // The null check covers calls made before initialize has created the menu.
    if (slidingMenu != null)
    {
      slidingMenu.showMenu();
      // Both branches show the primary menu and hide the secondary one; a null payload also
      // refreshes the grade text, which requires a logged-in user with a grade.
      if (param != null)
      {
        slidingMenu.getMenu().setVisibility(0);
        slidingMenu.getSecondaryMenu().setVisibility(8);
      }
      else
      {
        slidingMenu.getMenu().setVisibility(0);
        slidingMenu.getSecondaryMenu().setVisibility(8);
        
        gradeView.setText(AppSession.getUser().getGrade().getName());
      }
    }
  }
  
  @Override
  public void onShareTargetSelected(int paramInt)
  {
    // Targets 0 and 1 (Qzone and QQ) require secondShareInfo, while targets 2 and 3 (Moments and
    // WeChat) require firstShareInfo; a missing info shows the same network toast.
    if (paramInt == 0)
    {
      if (ShareInfoManager.getInstance().secondShareInfo == null)
      {
        showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
      }
      else
      {
        MobclickAgent.onEvent(getContext(), "qzone_share_setting");
        AppSession.qqShareHelper.shareToQzone(this, ShareInfoManager.getInstance().buildShareMessage(true), this);
      }
    }
    else if (paramInt == 1)
    {
      if (ShareInfoManager.getInstance().secondShareInfo == null)
      {
        showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
      }
      else
      {
        MobclickAgent.onEvent(getContext(), "qq_share_setting");
        AppSession.qqShareHelper.shareToQQ(this, ShareInfoManager.getInstance().buildShareMessage(false), this);
      }
    }
    else if (paramInt == 2)
    {
      if (ShareInfoManager.getInstance().firstShareInfo == null)
      {
        showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
      }
      else
      {
        MobclickAgent.onEvent(getContext(), "moments_share_setting");
        // The static shareType and shareMode are set before ShareLauncher2 is constructed; Moments
        // uses mode 2 with launcher argument 0.
        ShareInfoManager.shareType = 1;
        ShareInfoManager.shareMode = 2;
        new ShareLauncher2(this, 0);
      }
    }
    else if (paramInt == 3) {
      if (ShareInfoManager.getInstance().firstShareInfo == null)
      {
        showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
      }
      else
      {
        MobclickAgent.onEvent(getContext(), "wechat_share_setting");
        // WeChat uses mode 0 with launcher argument 1, the inverse of the Moments branch.
        ShareInfoManager.shareType = 1;
        ShareInfoManager.shareMode = 0;
        new ShareLauncher2(this, 1);
      }
    }
  }
  
  @Override
  public void onShareCallback(int paramInt, Object paramObject)
  {
    // Only callback codes 4 and 3 record a share, as submitShare(2, 1) and submitShare(3, 1);
    // every other code is ignored.
    if (paramInt == 4)
    {
      ShareInfoManager.getInstance().submitShare(2, 1);
    }
    else if (paramInt == 3)
    {
      ShareInfoManager.getInstance().submitShare(3, 1);
    }
  }
  
  @Override
  public void onShareError(String paramString)
  {
    String str = null;
    // An error containing the browser-open failure text is replaced by a fixed notice; any other
    // error text is shown unchanged.
    if (paramString.contains("打开浏览器失败"))
    {
      str = "你未安装QQ";
    }
    else
    {
      str = paramString;
    }
    showToast(str);
  }
  
  @Override
  public void onEmpty() {}
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Cancels only the tip timer started in onResume; the timer stays null when onResume never met
    // its conditions.
    if (timer != null) {
      timer.cancel();
    }
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Position 0 toggles the menu. Positions 1 to count-1 wrap that category's id and name in a
    // one-item recommend list and open the shop list. Positions at or past the count are ignored;
    // for example, with 5 categories position 4 opens and position 5 doesn't.
    if (position == 0)
    {
      slidingMenu.toggle(true);
    }
    else if (position <= categories.getCount() - 1)
    {
      BCItemRecommend localBCItemRecommend = new BCItemRecommend();
      localBCItemRecommend.setId(categories.get(position).getId());
      localBCItemRecommend.setSpecialName(categories.get(position).getName());
      BCItemRecommendList localBCItemRecommendList = new BCItemRecommendList();
      localBCItemRecommendList.add(localBCItemRecommend);
      
      StartShopListActivityUtil.start(this, 0, localBCItemRecommendList);
    }
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
  }
}
