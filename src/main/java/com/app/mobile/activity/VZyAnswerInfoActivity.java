/*
 * Shows one answer as a series of page images, either a standard answer or a user-submitted answer
 * depending on the "STATUS" launch value, with page turning, brightness control, voting, sharing
 * and error reporting around it. initData reads the launch map, the "answerInfo" preferences and
 * the stored reading position. initViews then binds the shared pagePaths list to a thumbnail strip
 * plus either a ViewPager in portrait or a zoomable ListView in landscape, and fills the list when
 * it is empty. Taps are hit-tested against the invisible zone views collected in navViews to go
 * back, go forward or toggle the toolbar, and volume keys can turn pages as well. Bitmaps pass
 * through an LruCache sized in kilobytes, and preferences and the current page are written back in
 * onDestroy.
 */
package com.app.mobile.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.util.LruCache;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.constant.WBConstants;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.PageNumberAdapter;
import com.v.zy.mobile.dialog.VZyErrorCorrectionDialog;
import com.v.zy.mobile.dialog.VZyShareDialog;
import com.v.zy.mobile.listener.MyVOnViewPagerChangeListener;
import com.v.zy.mobile.listener.OnConcernListener;
import com.v.zy.mobile.listener.ShareCallback;
import com.v.zy.mobile.store.SessionStore;
import com.v.zy.mobile.util.DownloadImageUtil;
import com.v.zy.mobile.view.HorizontalListView;
import com.v.zy.mobile.view.MyVScaleImageView;
import com.v.zy.mobile.view.MyViewPager;
import com.v.zy.mobile.view.ZoomListView;
import com.v.zy.model.VZyAnswerAction;
import com.v.zy.model.VZyChapter;
import com.v.zy.model.VZyChapterList;
import com.v.zy.model.VZyErrorCorrection;
import com.v.zy.model.VZyStandardAnswer;
import com.v.zy.model.VZyUserAnswerList;
import com.v.zy.model.VZyUserAnswerPath;
import com.v.zy.other.ShareHelper;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.ShareTask2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.listener.OnViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.mobile.ui.utils.ViewInjector;
import org.vwork.share.listener.ShareResultListener;
import org.vwork.utils.base.VParamKey;

/**
 * The layout comes from answer_info, and the notification tag carries the same "9022" code that
 * onNotify checks before starting AnswerNotifyThread.
 */
@VLayoutTag(R.layout.answer_info)
@VNotificationTag("9022")
public class VZyAnswerInfoActivity extends AVUMActivity implements IWeiboHandler.Response, OnConcernListener,
		ShareCallback, ShareResultListener, OnViewClickListener, NotificationListener {
	/**
	 * Key for the launch map read in initData; every entry is optional and is read only when its
	 * key is present, so a missing key leaves the field default, such as standardMode true or
	 * bookId 0.
	 */
	public static final VParamKey<HashMap<String, Object>> params = new VParamKey<HashMap<String, Object>>(null);
	/**
	 * Portrait page container; initPagerList gives it AnswerPagerAdapter and five tap zones, and
	 * scrollPagerTo prefers it over pageList whenever this field is non-null.
	 */
	@VViewTag(R.id.pager)
	MyViewPager viewPager;//ViewPage页面容器
	/**
	 * Thumbnail strip backed by thumbnailAdapter over the same pagePaths; a click passes the
	 * 0-based index to scrollPagerTo, and showPage keeps its selection in step with currentPage.
	 */
	@VViewTag(R.id.list_page)
	HorizontalListView pageThumbList;//下方的GridView显示所有的页面缩放
	@VViewTag(R.id.title_name)
	private TextView titleText;//标题
	/**
	 * Tapping it calls resetBrightness and sets useWindowProgress, so later initViews runs also
	 * follow the system brightness instead of savedProgress.
	 */
	@VViewTag(R.id.txt_btnsystem_light)
	TextView btnLight;
	@VViewTag(R.id.seekBar)
	private SeekBar brightnessBar;

	/**
	 * Tap zones tested in order by findTouchedView; initPageList fills it with four landscape
	 * views and initPagerList with five portrait views, clearing it first, so the zones always
	 * match the last layout set up.
	 */
	private ArrayList<View> navViews = new ArrayList<View>();

	private PageNumberAdapter thumbnailAdapter;

	@VViewTag(R.id.txtleft_main)
	private TextView leftMainText;
	@VViewTag(R.id.txtleft_sub)
	private TextView leftSubText;
	@VViewTag(R.id.txtcenter_menu)
	private TextView centerMenuText;
	@VViewTag(R.id.txtright_sub)
	private TextView rightSubText;
	@VViewTag(R.id.txtright_main)
	private TextView rightMainText;
	@VViewTag(R.id.txt_previous)
	private TextView previousText;
	@VViewTag(R.id.txtnext_left)
	private TextView nextLeftText;
	@VViewTag(R.id.htxtcenter_menu)
	private TextView centerMenuHighlight;
	@VViewTag(R.id.txtnext_right)
	private TextView nextRightText;
	@VViewTag(R.id.error_bt)
	private Button errorButton;//纠错
	/**
	 * Assigned only by refreshPages from pagePaths.size(); stays 0 until a page list has been
	 * loaded, so the counter reads " /0" until then.
	 */
	private int pageCount = 0;//当前章节答案的总共页数
	@VViewTag(R.id.lay_qq_friends)
	private LinearLayout qqFriendsLayout;
	@VViewTag(R.id.lay_qq_friend)
	private LinearLayout qqFriendLayout;
	@VViewTag(R.id.lay_wechat_friends)
	private LinearLayout wechatFriendsLayout;
	@VViewTag(R.id.lay_wechat_friend)
	private LinearLayout wechatFriendLayout;
	@VViewTag(R.id.answer_select_number_tv)
	private TextView selectNumberText;//当前页数
	@VViewTag(R.id.answer_number_tv)
	private TextView numberText;//展示当前答案的总页数
	@VViewTag(R.id.layout_opration_layer_ll)
	LinearLayout operationLayer;//工具栏
	@VViewTag(R.id.layour_page_warning_layer)
	RelativeLayout warningLayer;
	@VViewTag(R.id.btn_c_1)
	private Button btnC1;
	@VViewTag(R.id.btn_c_2)
	private Button btnC2;
	@VViewTag(R.id.btn_c_3)
	private Button btnC3;
	@VViewTag(R.id.btn_c_4)
	private Button btnC4;
	@VViewTag(R.id.btn_c_5)
	private Button btnC5;
	@VViewTag(R.id.caozuo_rl)
	RelativeLayout toolbarLayout;//工具栏
	private boolean standardMode = true;//true代表标准答案、false代表用户答案
	/**
	 * updatePraiseIcons reads 1 as praise highlighted and 2 as tread highlighted; other values
	 * leave the icons as they are.
	 */
	int praiseState=0;//0代表既没有点击赞也没有点击踩
	private VZyChapter chapter;
	private VZyChapterList chapterList;
	private String title;
	private AnswerGridAdapter gridAdapter;
	private PagerAdapter pagerAdapter;
	private VZyUserAnswerList userAnswers;
	DownloadImageUtil imageDownloader;//图片下载帮助类
	Handler handler = null;
	/**
	 * Also the second part of answerKey, so the same position under a different viewType keeps its
	 * own stored page.
	 */
	private int position;//章节或用户答案在列表中的位置
	/**
	 * Each entry is a full URL, AppSession.imageBaseUrl plus a relative path; created only when
	 * null, so it survives onConfigurationChanged and initViews then restores the page instead of
	 * reloading.
	 */
	ArrayList<String> pagePaths;//存储每一页图片地址的集合
	/**
	 * 1-based page to open first, taken from stored progress in initData; 1 when nothing is
	 * stored.
	 */
	private int initialPage = 1;
	/**
	 * 1-based and 0 until showPage runs, since showPage sets it to index + 1; onDestroy stores it
	 * as the reading position.
	 */
	int currentPage = 0;//当前的全局页数
	private long bookId;

	/**
	 * Launch value "key_view_type"; 0 when absent, and used here only to build answerKey.
	 */
	private int viewType;
	/** 控制是否横屏 */
	private boolean landscapeScreen;
	/*** 音量键翻页 */
	private boolean volumeKeyPaging;
	/** 是否使用手机屏幕亮度 */
	boolean useWindowProgress;
	/**
	 * Private "answerInfo" preferences holding brightness, volume-key paging and orientation
	 * flags; read in initData and written in onDestroy.
	 */
	private SharedPreferences prefs;
	/**
	 * Key of this answer inside the book's progress map, viewType * AppSession.viewTypeOffset +
	 * position.
	 */
	private int answerKey;
	/**
	 * Stored pages for this book from SessionStore, keyed by answerKey; null when the book has no
	 * entry.
	 */
	private HashMap<Integer, Integer> pageIndexMap;
	private VZyStandardAnswer standardAnswer;
	/**
	 * Cached standard answer kept in a field so the runnable posted by loadStandardAnswer can read
	 * its paths after that method returns.
	 */
	VZyStandardAnswer fetchedAnswer;
	/**
	 * Last brightness taken from the seek bar; -1 means none was ever saved and makes initViews
	 * use the system brightness.
	 */
	int savedProgress;
	@VViewTag(R.id.zoomListView)
	ZoomListView pageList;
	private HashMap<Long, VZyStandardAnswer> standardAnswers;
	/**
	 * Landscape paging step in pixels, half the screen width measured once in initData; a
	 * 1080-pixel width gives 540 per turn.
	 */
	private int halfWidth;
	private SessionStore answerManager;
	@VViewTag(R.id.btn_share_tencent)
	private RelativeLayout shareTencentLayout;
	@VViewTag(R.id.btn_back)
	private ImageButton backButton;
	@VViewTag(R.id.btn_upload)
	private ImageButton uploadButton;//分享按钮
	@VViewTag(R.id.btn_error_correction)
	private ImageButton errorCorrectionButton;//纠错按钮
	int pendingIndex =-1;
	private int widthPixels = -300;
	float downX = 0,downY=0;
	/**
	 * Record whether initViews has already run in portrait or landscape; both are persisted, so
	 * the toolbar is hidden and the warning layer shown only the first time each orientation is
	 * set up.
	 */
	private boolean portrait = false, landscape = false;
	boolean configHandled =false;
	/**
	 * placeholderBitmap fills a page while it loads and replaces a page whose bitmap is recycled
	 * during landscape paging.
	 */
	Bitmap placeholderBitmap,fallbackBitmap; 
	/**
	 * Set when pageList flings and cleared when it comes to rest.
	 */
	boolean listScrollFlag = false;
	/**
	 * Totals shown by updatePraiseText; 0 shows the prompt text instead of a number.
	 */
	long praiseCount = 0L;
	long treadCount = 0L;
	
	/**
	 * First and last visible pageList positions, updated on every scroll; the landscape page-turn
	 * loops advance startIndex while reloading visible rows.
	 */
	int startIndex,endIndex;
	/**
	 * Created in initData, emptied and set to null in onDestroy, so cache access is valid only
	 * between those two calls.
	 */
	LruCache<String, Bitmap> imageCache;

	@VViewTag(R.id.tread_ll)
	private LinearLayout treadLayout;
	@VViewTag(R.id.tread_tv)
	private TextView treadText;
	@VViewTag(R.id.praise_ll)
	private LinearLayout praiseLayout;
	@VViewTag(R.id.praise_tv)
	private TextView praiseText;
	@VViewTag(R.id.share_ll)
	private LinearLayout shareLayout;
	private int heightPixels;
	Runnable answerInfoTask = new AnswerInfoTask(this);
	
	/**
	 * Sets up the preferences, launch values, stored progress, screen size and image cache that
	 * initViews and the page code depend on.
	 */
	@Override
	protected void initData() {// 初始化数据
		super.initData();
		prefs = getSharedPreferences("answerInfo", Context.MODE_PRIVATE);
		// The default -1 marks that no brightness was saved; initViews then falls back to the
		// system value.
		savedProgress = prefs.getInt("progress", -1);
		volumeKeyPaging = prefs.getBoolean("volume", false);
		useWindowProgress = prefs.getBoolean("windowProgress", false);
		landscapeScreen = prefs.getBoolean("screen", false);
		portrait =prefs.getBoolean("portrait", false);
		landscape = prefs.getBoolean("landscape", false);
        // The orientation is requested before any view is set up, so a saved landscape choice
        // applies from the first layout.
        if (landscapeScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

		HashMap<String, Object> vmap = getParam(params);
		if (vmap.containsKey("key_chapter_list")) {
			chapterList = (VZyChapterList) vmap.get("key_chapter_list");//获得章列表
		}
		if (vmap.containsKey("key_standard_answer")) {
			standardAnswers = (HashMap<Long, VZyStandardAnswer>)vmap.get("key_standard_answer");
		}
		if(vmap.containsKey("key_position")) {
			position= (Integer) vmap.get("key_position");
		}
		if (vmap.containsKey("useranswer_chapter")) {
			chapter = (VZyChapter) vmap.get("useranswer_chapter");
		}
		// 如果是标准答案
		if (vmap.containsKey("key_titel_name")) {
			title = (String) vmap.get("key_titel_name");
		}
		if (vmap.containsKey("key_book_id")) {
			// The stored value must be a boxed Long; any other type throws ClassCastException
			// here.
			bookId = (Long) vmap.get("key_book_id");
		}
		if (vmap.containsKey("key_view_type")) {
			viewType = (Integer) vmap.get("key_view_type");
		}
		// 如果是评分的答案
		if (vmap.containsKey("key_answer_list")) {
			userAnswers = (VZyUserAnswerList) vmap.get("key_answer_list");
		}
		// 判断是否是标准答案还是用户答案
		if (vmap.containsKey("STATUS")) {
			// true selects the standard answer, false the user answer at position in userAnswers;
			// this choice fixes the download folder, how pages are loaded and the flag sent with
			// every action.
			standardMode = (Boolean) vmap.get("STATUS");
		}
		if (vmap.containsKey("STATUS")) {
			standardMode = (Boolean) vmap.get("STATUS");
		}
		if (vmap.containsKey("standardanswer")) {
			standardAnswer = (VZyStandardAnswer) vmap.get("standardanswer");
		}
		// Separate download folders per answer type and book, e.g. "standard_answer/42" for book
		// 42.
		if (standardMode) {// 如果是标准答案
			imageDownloader = new DownloadImageUtil(this, "standard_answer"
					+ "/" + bookId);
		} else {
			imageDownloader = new DownloadImageUtil(this, "user_answer" + "/"
					+ bookId);
		}
		handler = new Handler();
		// Both bitmaps are decoded only while still null, so a repeated call does not decode them
		// again.
		if (placeholderBitmap == null) {
			placeholderBitmap = BitmapFactory.decodeResource(
					getContext().getResources(),
					R.drawable.loading_rr);
		}
		if (fallbackBitmap == null) {
			fallbackBitmap = BitmapFactory.decodeResource(
					getContext().getResources(), R.drawable.loading_fr);
		}
		answerManager = AppSession.getSessionStore();
		pageIndexMap = answerManager.getProgressMaps().get(bookId);
		// For example viewType 2 and position 5 give 2 * viewTypeOffset + 5, so positions of
		// different view types stay apart as long as position is below the offset.
		answerKey = viewType * AppSession.viewTypeOffset + position;
		LogUtils.e(pageIndexMap+"-----------------------用的时候的东西");
		// Falls back to page 1 both when the book has no map and when the map has no entry for
		// answerKey.
		initialPage = pageIndexMap != null ? (pageIndexMap.get(answerKey) != null ? pageIndexMap.get(answerKey) : 1) : 1;
		DisplayMetrics metrics = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(metrics); 
		widthPixels = metrics.widthPixels;
		halfWidth = widthPixels /2;
		heightPixels = metrics.heightPixels;
		LogUtils.e("mWidthPixels:= "+widthPixels+"------mHeightPixels:="+heightPixels);
		// One eighth of the maximum heap in kilobytes; a 64 MB heap gives 65536 / 8 = 8192 KB.
		final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8; // definition of available memory for the cache
		imageCache = new LruCache<String, Bitmap>(cacheSize) {

			// Weighs each bitmap in whole KB so it is measured against the KB budget; e.g. 4000
			// bytes per row times 1500 rows is 6,000,000 bytes, counted as 5859.
			protected int sizeOf(String key, Bitmap bitmap) {
				// The cache size will be measured in kilobytes rather than number of items
				int bitmapByteCount = bitmap.getRowBytes() * bitmap.getHeight();
				return bitmapByteCount / 1024; // 按KB计量容量
			}
		};
	}

	/**
	 * Rebinds views after a configuration change: views are injected again and initViews runs;
	 * because pagePaths is already filled, initViews takes its restore branch and shows the page
	 * from currentPage instead of reloading.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ViewInjector.inject(this);
		LogUtils.e("mCurmCurmCur：=--------"+currentPage);
		this.initViews();
		configHandled = false;
	}
	
	/**
	 * Landscape setup: one shared AnswerGridAdapter for pageList, the four landscape tap zones,
	 * and scroll tracking for the visible range.
	 */
	private void initPageList() {
		
		if (gridAdapter == null) {
			gridAdapter = new AnswerGridAdapter(this);
		}
		pageList.setAdapter(gridAdapter);
		// Clearing first keeps the portrait zones from staying hit-testable after a rotation.
		navViews.clear();
		navViews.add(previousText);
		navViews.add(nextLeftText);
		navViews.add(centerMenuHighlight);
		navViews.add(nextRightText);
		listScrollFlag = false;
		pageList.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView views, int scrollState) {
				switch (scrollState) {
				case SCROLL_STATE_FLING:
					listScrollFlag = true;
					LogUtils.e("Fling mWidthPixels:=SCROLL_STATE_FLING");

					break;
				case SCROLL_STATE_IDLE:
					if (listScrollFlag) {
						LogUtils.e("---------------------SCROLL_STATE_IDLE");
						listScrollFlag = false;
					}
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Page turns and the restore step in initViews read this range, so it must be
				// current before they run.
				startIndex = view.getFirstVisiblePosition();
				endIndex = view.getLastVisiblePosition();
				LogUtils.e("onBindViewHolder:================="+startIndex);
			}

		});
		// Zoom and fling handling live in separate listener classes constructed with this
		// activity.
		pageList.setZoomListeners(new PageListZoomListener(this), new PageListFlingListener(this));
	}
	
	/**
	 * Portrait setup: AnswerPagerAdapter for viewPager, the five portrait tap zones and an
	 * intercept touch listener.
	 */
	private void initPagerList() {
		if (pagerAdapter == null) {
			pagerAdapter = new AnswerPagerAdapter(this);
		}
		viewPager.setAdapter(pagerAdapter);
		navViews.clear();
		navViews.add(leftMainText);
		navViews.add(rightMainText);
		navViews.add(leftSubText);
		navViews.add(centerMenuText);
		navViews.add(rightSubText);
		viewPager.setOnInterceptTouchListener(new PagerInterceptTouchListener(this));
	}
	/**
	 * Callers set the starting item with setCurrentItem before calling this, so on first setup
	 * that jump is made before any listener is attached.
	 */
	private void setPageChangeListener() {
		if (viewPager != null) {
			viewPager.setOnPageChangeListener(new MyVOnViewPagerChangeListener(new PagerPageChangeCallback(this), viewPager));
		}
	}
	
	/**
	 * Marks the 0-based index as current: selects and scrolls its thumbnail, sets currentPage to
	 * index + 1 and updates the counter, e.g. index 3 shows "4". thumbnailAdapter must exist, so
	 * this is valid only once initViews has run.
	 */
	final void showPage(final int temp) {
		if (pageThumbList != null) {
			// The scroll is posted so it runs after the strip has laid out its items.
			pageThumbList.post(new Runnable() {
				@Override
				public void run() {
					pageThumbList.scrollTo(temp);
				}
			});
		}
		thumbnailAdapter.setSelected(temp);
		currentPage = temp + 1;
		selectNumberText.setText("" + currentPage);//设置当前页数
	}
	/**
	 * Jumps to a 0-based index without animation; the pager jump is posted, and
	 * notifyDataSetChanged recreates every page because getItemPosition returns POSITION_NONE.
	 * Only when viewPager is null does it fall back to showPage plus a delayed list selection.
	 */
	private void scrollPagerTo(final int index) {
		if (viewPager != null) {
			viewPager.post(new Runnable() {

				@Override
				public void run() {
					LogUtils.e("cur:=" + index);
					viewPager.setCurrentItem(index, false);
				}
			});
			pagerAdapter.notifyDataSetChanged();
		} else if (pageList != null) {
			showPage(index);
			setZoomListSelection(index);
		}
	}
	//初始化
	@Override
	protected void initViews() {
		// Expects initData to have run, since it uses the downloader, handler and cache set up
		// there; onConfigurationChanged calls it again, and objects created only when null carry
		// over to that second run.
		super.initViews();
		if (pagePaths == null) {
			pagePaths = new ArrayList<String>();
		}
		if (thumbnailAdapter == null) {
			thumbnailAdapter = new PageNumberAdapter(getContext(), pagePaths, 0);
		}
		
		pageThumbList.setAdapter(thumbnailAdapter);//将下方的缩略图与GirdView关联起来
		pageThumbList.setOnItemClickListener(new OnItemClickListener() {//图片绑定点击事件
			//当用户点击ListView中的任一项，就会回调onItemClick()方法
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				LogUtils.e("position:=Pager:" + position);
				scrollPagerTo(position);//定位当前页面
			}

			
		});
		
		LogUtils.e("mCurmCurmCur：=----------1111111-"+currentPage);
		
		// Landscape uses pageList, portrait uses viewPager.
		int ort = getResources().getConfiguration().orientation;
		if(ort == Configuration.ORIENTATION_LANDSCAPE){//横屏
			initPageList();
			// Because the flag is persisted, only the first landscape setup hides the toolbars and
			// shows warningLayer.
			if (!landscape) {
				toolbarLayout.setVisibility(View.GONE);
				operationLayer.setVisibility(View.GONE);
				warningLayer.setVisibility(View.VISIBLE);
			}
			landscape = true;
		}else{
			if (!portrait) {//竖屏
				toolbarLayout.setVisibility(View.GONE);
				operationLayer.setVisibility(View.GONE);
				warningLayer.setVisibility(View.VISIBLE);
			}
			portrait = true;	
			LogUtils.e("mCurmCurmCur：=----------222222-"+currentPage);
			initPagerList();
			LogUtils.e("mCurmCurmCur：=----------3333333333333-"+currentPage);
		}
		// Empty means nothing is loaded yet: standard answers load asynchronously through
		// loadStandardAnswer, user answers are built at once from the entry at position.
		if (pagePaths.size() < 1) {//答案本质上是以图片的形式拼接而成的、所以这个集合就表示图片的路径
			if (standardMode) {//标准答案
				loadStandardAnswer();
			} else {//用户答案
				// Requires userAnswers to have been passed as "key_answer_list" whenever STATUS is
				// false.
				for (VZyUserAnswerPath page : userAnswers.get(position)
						.getAnswerList()) {
					pagePaths.add(AppSession.imageBaseUrl + page.getAnswer());
				}
				refreshPages();//刷新答案图片
			}
		} else {//设置返回的时候答案页面的位置
			// Converts the 1-based currentPage to an index, with 0 (nothing shown yet) mapping to
			// 0; e.g. currentPage 4 gives 3.
			final int temp = (currentPage > 0 ? currentPage - 1 : 0);
			LogUtils.e("mCurmCurmCur：=--------"+currentPage);
			LogUtils.e("temp：=-------***************************-"+temp);
			// 上次阅读到的位置
			showPage(temp);
			if(ort == Configuration.ORIENTATION_LANDSCAPE){
				// Posted so the list has laid out its children and startIndex is up to date before
				// distances are measured.
				pageList.post(new Runnable() {
					@Override
					public void run() {
						int cur = temp;
						int max =pagePaths.size()-1;
						// spe is two pages ahead, capped at the last page; with 10 pages, cur 3
						// gives 5 and cur 8 gives 9.
						int spe = cur<max-1?cur+2:max;
						int distance = Math.abs(cur - startIndex);
						LogUtils.e("ShowPage distance:=="+distance);
						// A target within two rows of the first visible row is reached by
						// half-width scrolls, otherwise by setSelection; e.g. cur 0 with
						// startIndex 0 and 10 pages gives spe 2 and l 3, so the list moves forward
						// three half widths.
						if (distance >= 0 && distance <= 2) {
							if (cur == 0) {
								int l = spe-startIndex+1;
								scrollListBy(l*-halfWidth);
							}else {
								scrollListBy(-halfWidth);
							}
							
						} else {
							pageList.setSelection(cur);
							LogUtils.e(pageList.getFirstVisiblePosition()+"onDoubleTap:=-----呼呼呼呼呼呼呼呼呼呼");
						}
					}
				});
			}else{
				// The page is marked again after 400 ms so the thumbnail selection is reapplied
				// after the pager has moved; the change listener is attached only after the jump.
				runDelayed(new Runnable() {
					
					@Override
					public void run() {
						showPage(temp);
					}
				}, 400);
				viewPager.setCurrentItem(temp, false);
				setPageChangeListener();
			}
		}
		// Fullscreen and keep-screen-on are applied on every initViews run.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Before loading finishes pageCount is 0, so this shows " /0" until refreshPages updates
		// it.
		numberText.setText(" /" + pageCount);//设置答案的总页数
		selectNumberText.setText("" + currentPage);//当前页数
		titleText.setText(title);// 显示标题
		
		brightnessBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Also fires for programmatic setProgress calls such as the one in
				// resetBrightness, so savedProgress then takes the system value as well.
				setScreenBrightness(getContext(), progress);
				savedProgress = progress;//保存上一次的亮度信息
			}
		});
		// The icon reflects the saved volume-key paging choice; btnC5 swaps it on each toggle.
		Drawable drawable = getResources().getDrawable(
				volumeKeyPaging ? R.drawable.icon_yljfy01
						: R.drawable.icon_yljfy01_r);
		btnC5.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null,
				null);
		// 使用系统亮度或恢复上次保存的亮度
		if (useWindowProgress || savedProgress < 0) {
			resetBrightness();
		} else {
			// setProgress applies the saved value to the window through onProgressChanged whenever
			// it differs from the bar's current value.
			brightnessBar.setProgress(savedProgress);
		}
		
	}
	/**
	 * Persists the preference fields and the current page before teardown; commit writes
	 * synchronously, and any exception is caught so super.onDestroy still runs.
	 */
	@Override
	protected void onDestroy() {
		try {
			if (prefs != null) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("progress", savedProgress);
				editor.putBoolean("volume", volumeKeyPaging);
				editor.putBoolean("windowProgress", useWindowProgress);
				editor.putBoolean("portrait", portrait);
				editor.putBoolean("landscape", landscape);
				editor.putBoolean("screen", landscapeScreen);
				editor.commit();
			}
			LogUtils.e("mWindowProgress:====---------------" + useWindowProgress);
			if (imageCache != null) {
				// The cache is emptied and dropped so its bitmaps are released along with the
				// activity.
				imageCache.evictAll();
				imageCache = null;
			}
			if (answerManager != null) {
				// Stores the 1-based currentPage, which initData reads back as initialPage next
				// time.
				saveAnswerProgress(currentPage);//保存阅读进度
			}
		} catch (Exception e) {

		}
		super.onDestroy();
	}

	/**
	 * Pending downloads are cancelled before the activity finishes.
	 */
	@Override
	public void finish() {
		if (imageDownloader != null) {// 中断所有下载任务
			imageDownloader.cancelAll();
		}
		super.finish();
	}
	
	/**
	 * x and y must be in screen coordinates, because the zones are compared by their global
	 * visible rectangles.
	 */
	private void handleTouch(float x, float y) {
		View view = findTouchedView(x, y);
		handleTapZone(view);
	}
	/**
	 * A touch outside every zone, or on a center zone, toggles the toolbar; the left zones and
	 * previousText go back, and the right-side zones go forward.
	 */
	private void handleTapZone(View touchedView) {
		LogUtils.e(touchedView+"********************");
		if (touchedView == null || touchedView == centerMenuText
				|| touchedView == centerMenuHighlight) {
			LogUtils.e("-*-进入菜单");
			if (toolbarLayout.getVisibility() == View.GONE) {
				toolbarLayout.setVisibility(View.VISIBLE);
			} else {
				toolbarLayout.setVisibility(View.GONE);
			}
		} else if (touchedView == leftMainText
				|| touchedView == leftSubText || touchedView==previousText) {
			LogUtils.e("-*-上一页");
			turnToPreviousPage();

		} else if (touchedView == rightSubText
				|| touchedView == rightMainText || touchedView==nextLeftText || touchedView== nextRightText) {
			LogUtils.e("-*- 下一页");
			turnToNextPage();
		}
	}
	
	
	//将新答案的页面装入分页数据适配器
	final void addPagePaths(String page) {
		// The input is a "|"-separated list of relative paths, e.g. "p1.png|p2.png" becomes two
		// URLs; the pipe is escaped because split takes a regex and a bare "|" would split between
		// every character. Entries are appended, so pagePaths is expected to be empty beforehand.
		String [] pages = page.split("\\|");
		for (String testChapterPath : pages) {
			pagePaths.add(AppSession.imageBaseUrl
					+ testChapterPath);
		}
		refreshPages();//刷新已下载的答案
	}
	
	//下载完答案刷新的时候刷新GirdView
	private void refreshPages() {
		// Called once the page list is filled; refreshes the counters, jumps to the stored page in
		// whichever view is present, notifies the adapters and reports a view action to the
		// server.
		pageCount = pagePaths.size();  //得到当前答案的页数
		numberText.setText(" /" + pageCount);//答案的总页数
		selectNumberText.setText("" + currentPage);
		// Overrides whatever page was shown, and showPage below replaces the counter text just
		// written; e.g. initialPage 3 gives init 2.
		currentPage = initialPage;//跳转到未看完的答案
		final int init = initialPage > 0 ? initialPage - 1 : 0;
		showPage(init);
		if (pageList != null) {
			// Posted so the list has children; scrollListBy negates its argument, so init *
			// -halfWidth moves the list forward by init half widths, e.g. 2 * 540 pixels for init
			// 2.
			pageList.post(new Runnable() {
				@Override
				public void run() {
					scrollListBy(init*-halfWidth);
				}
			});
		}
		if (viewPager != null) {
			// Repeated after 400 ms so the thumbnail selection is reapplied once the pager has
			// settled.
			runDelayed(new Runnable() {
				@Override
				public void run() {
					showPage(init);
				}
			}, 400);
		}
		if (pagerAdapter != null) {
			pagerAdapter.notifyDataSetChanged();
		}
		if (gridAdapter != null) {
			gridAdapter.notifyDataSetChanged();
		}
		if (viewPager != null) {
			viewPager.setCurrentItem(init, false);
		}
		setPageChangeListener();
		// The user id is -1 when not logged in; in standard mode the answer id comes from
		// standardAnswer, which only the "standardanswer" launch value sets, and the flag is 0 for
		// standard and 1 for user answers.
		VZyAnswerAction action = new VZyAnswerAction();
		action.setUserId(AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1L);
		action.setAnswerId(standardMode ? standardAnswer.getId()
				: userAnswers.get(position).getId());
		action.setFlag(standardMode ? 0 : 1);
		postAnswerAction(action);
	}

	/**
	 * A cached bitmap is applied on the UI thread; otherwise the download is posted to the view's
	 * queue so it starts once the view is attached.
	 */
	private void loadPageImage(final String form, final MyVScaleImageView page) {
		LogUtils.e("\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21\u7b2c\u4e00\u6b21-------------------------------");
		final Bitmap cacheBitmap = getCachedBitmap(form);
		if (cacheBitmap != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					page.setImageBitmap(cacheBitmap);
				}
			});
		} else {
			page.post(new Runnable() {
				@Override
				public void run() {
					imageDownloader.loadImage(form, page, true);
				}
			});
		}	
	}

	// 保存进度值
	private void saveAnswerProgress(int page) {
		// Stores the 1-based page under bookId and answerKey in SessionStore, the same pair
		// initData uses to read initialPage.
		if (pageIndexMap != null) {
			answerManager.saveProgress(bookId, answerKey, page);
		} else {
			answerManager.saveProgress(bookId, answerKey, page);
		}
	}

	/**
	 * Routes every clickable view; sharing, error correction and voting need a login and otherwise
	 * open VZyOtherLoginActivity.
	 */
	@Override
	public void onClick(View view) {// 监听按钮事件
		// 分享
		if (view == shareTencentLayout) {
			openDialog(new VZyShareDialog(null, this));
		} else if (view == uploadButton) {// 分享
			openDialog(new VZyShareDialog(null, this));
		} else if (view == backButton) {// 返回
			finish();
		} else if (view == errorCorrectionButton) {// 纠错
			if (isLoggedIn()) {
				openDialog(new VZyErrorCorrectionDialog(this));
			}
		} else if (view == qqFriendLayout) {// QQ朋友
			if (isLoggedIn()) {
				// Share codes used by shareAnswer: 0 QQ zone, 1 QQ, 2 WeChat moments, 3 WeChat, 4
				// ShareHelper.
				shareAnswer(1);
			}
		} else if (view == qqFriendsLayout) {// QQ空间
			if (isLoggedIn()) {
				shareAnswer(0);
			}
		} else if (view == wechatFriendsLayout) {// 微信朋友圈
			if (isLoggedIn()) {
				shareAnswer(2);
			}
		} else if (view == wechatFriendLayout) {// 微信
			if (isLoggedIn()) {
				shareAnswer(3);
			}
		} else if (view == errorButton) {// 显示或隐藏操作栏
			if (operationLayer.getVisibility() == View.GONE) {
				operationLayer.setVisibility(View.VISIBLE);
			} else {
				operationLayer.setVisibility(View.GONE);
			}
		} else if (view == btnC1) {// 竖屏
			// Requesting an orientation only turns the screen; landscapeScreen also decides
			// whether tap and volume-key page turns scroll the list or move the pager.
			landscapeScreen = false;
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			LogUtils.e("btn_c_1-------------SCREEN_ORIENTATION_PORTRAIT");
			LogUtils.e("mCurmCurmCur：=--------"+currentPage);
		} else if (view == btnC2) { // 横屏
			landscapeScreen = true;
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			LogUtils.e("btn_c_2-------------SCREEN_ORIENTATION_LANDSCAPE");
		} else if (view == btnC3) { // 隐藏工具栏
			// Hides both toolbars and brings back warningLayer, the same state initViews sets on
			// the first setup of an orientation.
			toolbarLayout.setVisibility(View.GONE);
			operationLayer.setVisibility(View.GONE);
			warningLayer.setVisibility(View.VISIBLE);
		} else if (view == btnC4) { // 纠错
			if (isLoggedIn()) {
				openDialog(new VZyErrorCorrectionDialog(this));
			}
		} else if (view == btnC5) {// 设置音量键翻页
			// Flips volume-key paging and swaps the icon; the choice is saved in onDestroy.
			if (volumeKeyPaging) {
				volumeKeyPaging = false;
				Drawable drawable = getResources().getDrawable(
						R.drawable.icon_yljfy01_r);
				btnC5.setCompoundDrawablesWithIntrinsicBounds(null, drawable,
						null, null);
			} else {
				volumeKeyPaging = true;
				Drawable drawable = getResources().getDrawable(
						R.drawable.icon_yljfy01);
				btnC5.setCompoundDrawablesWithIntrinsicBounds(null, drawable,
						null, null);
			}
		} else if (view == btnLight) {// 从新设置亮度
			// After the reset, useWindowProgress makes later initViews runs follow the system
			// brightness rather than savedProgress.
			resetBrightness();
			useWindowProgress = true;
		} else if (view == praiseLayout) {//赞一下
			if (!AppSession.isLoggedIn()) {// 未登录
				openActivity(VZyOtherLoginActivity.class);
			} else {// 已登录
				VZyAnswerAction action = new VZyAnswerAction();
				action.setUserId(AppSession.getUser().getId());
				action.setAnswerId(standardMode ? standardAnswer.getId()
						: userAnswers.get(position).getId());
				action.setFlag(standardMode ? 0 : 1);
				// Type 1 is a praise and 2 a tread; flag 0 or 1 again marks standard or user
				// answers.
				action.setType(1);
				postPraiseOrTread(action);
			}
		} else if (view == treadLayout) {//踩一下
			if (!AppSession.isLoggedIn()) {// 未登录
				openActivity(VZyOtherLoginActivity.class);
			} else {// 已登录
				VZyAnswerAction action = new VZyAnswerAction();
				action.setUserId(AppSession.getUser().getId());
				action.setAnswerId(standardMode ? standardAnswer.getId()
						: userAnswers.get(position).getId());
				action.setFlag(standardMode ? 0 : 1);
				action.setType(2);
				postPraiseOrTread(action);
			}
		} else if (view == shareLayout) {// 分享
			openDialog(new VZyShareDialog(null, this));
		}
	}
	
	/**
	 * Sends the view action built in refreshPages through the request manager; the reply goes to
	 * AnswerActionResponseHandler, constructed with this activity.
	 */
	private void postAnswerAction(VZyAnswerAction action) {
		AppSession.getRequestManager().fetchAnswerAction("h", action,
				new AnswerActionResponseHandler(this, this));
	}
	
	/**
	 * Submits a praise or tread; the response handler is given the action as well as this
	 * activity.
	 */
	private void postPraiseOrTread (VZyAnswerAction action) {
		AppSession.getRequestManager().submitAnswerAction("h", action, new AnswerVoteResponseHandler(this, this, action));
	}
	//更新赞、踩文字
	final void updatePraiseText() {
		// A count of 0 shows the prompt text instead of a number.
		praiseText.setText((praiseCount > 0 ? praiseCount + "" : "赞一下"));
		treadText.setText((treadCount > 0 ? treadCount + "" : "踩一下"));
	}
	//更新赞、踩图标
	final void updatePraiseIcons() {
		// 0 shows both icons plain, 1 highlights praise, 2 highlights tread; any other value
		// changes nothing.
		switch (this.praiseState) {
		case 0:
				Drawable zanb = getResources().getDrawable(R.drawable.icon_zanlb);
				praiseText.setCompoundDrawablesWithIntrinsicBounds(zanb, null, null,
						null);
				Drawable caib = getResources().getDrawable(R.drawable.icon_cailb);
				treadText.setCompoundDrawablesWithIntrinsicBounds(caib,
						null, null, null);
			break;
		case 1:
			Drawable zanr = getResources().getDrawable(R.drawable.icon_zanlr);
			praiseText.setCompoundDrawablesWithIntrinsicBounds(zanr, null, null,
					null);
			Drawable caib1 = getResources().getDrawable(R.drawable.icon_cailb);
			treadText.setCompoundDrawablesWithIntrinsicBounds(caib1,
					null, null, null);
			break;
		case 2:
			Drawable zanb1 = getResources().getDrawable(R.drawable.icon_zanlb);
			praiseText.setCompoundDrawablesWithIntrinsicBounds(zanb1, null, null,
					null);
			Drawable cair = getResources().getDrawable(R.drawable.icon_cailr);
			treadText.setCompoundDrawablesWithIntrinsicBounds(cair,
					null, null, null);
			break;
		}
	}
	
	//滑动到指定页
	final void setZoomListSelection(int index) {
		// Selects the row through runDelayed, at once for index 0 and after 200 ms otherwise.
		final int finalIndex = index;
		runDelayed(new Runnable() {//用来做延时的Runnable的post，Run方法是在主线程中运行的
			@Override
			public void run() {
				pageList.setSelection(finalIndex);
			}
		}, index == 0 ? 0 : 200);
		LogUtils.e("setZoomListSelection:=======" + startIndex+"-----------------------"+endIndex);
	}
	
	/**
	 * Clears the window override with -1, then moves the bar to the system brightness; if that
	 * changes the bar, onProgressChanged applies the value as a window override again and stores
	 * it in savedProgress.
	 */
	private void resetBrightness() {
		Drawable yx = getResources().getDrawable(R.drawable.icon_xtld_yx);
		btnLight.setCompoundDrawablesWithIntrinsicBounds(yx, null, null,
				null);
		setScreenBrightness(this, -1);
		int temp = getScreenBrightness();
		brightnessBar.setProgress(temp);
	}
	
	
	/**
	 * 判断是否已登录，未登录时跳转到登录页面
	 * 
	 * @return
	 */
	private boolean isLoggedIn() {
		// Returns true when a user is logged in; otherwise opens VZyOtherLoginActivity and returns
		// false.
		boolean networkAvailable = true;
		if (!AppSession.isLoggedIn()) {// 未登录
			openActivity(VZyOtherLoginActivity.class);
			networkAvailable = false;
		}
		return networkAvailable;
	}
	
	@Override
	public void onNotify(String code, Object data) {
		if(code.equals("9022")) {
			new AnswerNotifyThread(this).start();
		}
	}

	@Override
	public void shareAnswer(int shareflag) {
		if (!AppSession.isLoggedIn()) {// 未登录
			openActivity(VZyOtherLoginActivity.class);
		} else {
			if (standardMode) {// 如果是标准答案
				long chapterId = chapterList.get(position).getId();
				int pageIndex = currentPage-1;
				if (shareflag == 0) {// QQZone
					// QQ zone and QQ need sixthShareInfo, the two WeChat codes need
					// fifthShareInfo, and code 4 needs tenthShareInfo.
					if(com.v.zy.other.ShareInfoManager.getInstance().sixthShareInfo == null) {
						showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
					}else {
						MobclickAgent.onEvent(getContext(), "qzone_share_standard_answer");
						// In standard mode the share runs only once ShareInfoManager is
						// initialized; otherwise getInstance is called and nothing is shared on
						// this tap.
						if(com.v.zy.other.ShareInfoManager.initialized) {
							AppSession.qqShareHelper.shareToQzone(VZyAnswerInfoActivity.this,
									com.v.zy.other.ShareInfoManager.getInstance().buildChapterShareMessage(true,bookId,-1L,
									chapterId,title,false), this);
						}else {
							ShareInfoManager.getInstance();
						}
					}
				} else if (shareflag == 1) {//QQ
					if(com.v.zy.other.ShareInfoManager.getInstance().sixthShareInfo == null) {
						showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
					}else {
						MobclickAgent.onEvent(getContext(), "qq_share_standard_answer");
						if(com.v.zy.other.ShareInfoManager.initialized) {
							AppSession.qqShareHelper.shareToQQ(VZyAnswerInfoActivity.this,
									com.v.zy.other.ShareInfoManager.getInstance().buildChapterShareMessage(false,bookId,-1L,
									chapterId,title,false), this);
							
						}else {
							ShareInfoManager.getInstance();
						}
					}
				} else if (shareflag == 2) {//微信朋友圈
					if(com.v.zy.other.ShareInfoManager.getInstance().fifthShareInfo == null) {
						showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
					}else {
						MobclickAgent.onEvent(getContext(), "moments_share_standard_answer");
						if(com.v.zy.other.ShareInfoManager.initialized) {
							// The static shareType and shareMode are set before ShareTask2 is
							// created; moments sets mode 2 and passes 0 to ShareTask2, code 3 sets
							// mode 0 and passes 1.
							com.v.zy.other.ShareInfoManager.shareType = 5;
							com.v.zy.other.ShareInfoManager.shareMode = 2;
							new ShareTask2(VZyAnswerInfoActivity.this,bookId,-1L,chapterId,0,title,false);
						}else {
							ShareInfoManager.getInstance();
						}
					}
				}else if (shareflag == 3) {
					if(com.v.zy.other.ShareInfoManager.getInstance().fifthShareInfo == null) {
						showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
					}else {
						MobclickAgent.onEvent(getContext(), "wechat_share_standard_answer");
						if(com.v.zy.other.ShareInfoManager.initialized) {
							com.v.zy.other.ShareInfoManager.shareType = 5;
							com.v.zy.other.ShareInfoManager.shareMode = 0;
							new ShareTask2(VZyAnswerInfoActivity.this,bookId,-1L,chapterId,1,title,false);
						}else {
							ShareInfoManager.getInstance();
						}
					}
				}else if (shareflag == 4) {
					if(com.v.zy.other.ShareInfoManager.getInstance().tenthShareInfo == null) {
						showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
					}else {
						ShareHelper.initApi(VZyAnswerInfoActivity.this);
						ShareHelper.shareAnswer(VZyAnswerInfoActivity.this, bookId, -1L, chapterId, title,false);
					}
				}
			} else {
				// chapterId stays 0 when no chapter was passed as "useranswer_chapter".
				long chapterId = 0l;//判断当前章不等于空时返回章的Id
				if (chapter != null) {
					chapterId = chapter.getId();
				}
				long uid = userAnswers.get(position).getUid();//返回当前答案作者的用户Id
				int pageIndex = currentPage-1;
				if (shareflag == 0) {// QQZone
					if(com.v.zy.other.ShareInfoManager.getInstance().sixthShareInfo == null) {
						showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
					}else {
						MobclickAgent.onEvent(getContext(), "qzone_share_standard_answer");
						AppSession.qqShareHelper.shareToQzone(VZyAnswerInfoActivity.this,
								com.v.zy.other.ShareInfoManager.getInstance().buildChapterShareMessage(true,bookId,uid,
								chapterId,title,true), this);
					}
				} else if (shareflag == 1) {
					if(com.v.zy.other.ShareInfoManager.getInstance().sixthShareInfo == null) {
						showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
					}else {
						MobclickAgent.onEvent(getContext(), "qq_share_standard_answer");
						AppSession.qqShareHelper.shareToQQ(VZyAnswerInfoActivity.this,
								com.v.zy.other.ShareInfoManager.getInstance().buildChapterShareMessage(false,bookId,uid,
								chapterId,title,true), this);
						
					}
				} else if (shareflag == 2) {
					if(com.v.zy.other.ShareInfoManager.getInstance().fifthShareInfo == null) {
						showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
					}else {
						MobclickAgent.onEvent(getContext(), "moments_share_standard_answer");
						com.v.zy.other.ShareInfoManager.shareType = 5;
						com.v.zy.other.ShareInfoManager.shareMode = 2;
						new ShareTask2(VZyAnswerInfoActivity.this,bookId,uid,chapterId,0,title,true);
					}
				}else if (shareflag == 3) {
					if(com.v.zy.other.ShareInfoManager.getInstance().fifthShareInfo == null) {
						showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
					}else {
						MobclickAgent.onEvent(getContext(), "wechat_share_standard_answer");
						com.v.zy.other.ShareInfoManager.shareType = 5;
						com.v.zy.other.ShareInfoManager.shareMode = 0;
						new ShareTask2(VZyAnswerInfoActivity.this,bookId,uid,chapterId,1,title,true);
					}
				}else if (shareflag == 4) {
					if(com.v.zy.other.ShareInfoManager.getInstance().tenthShareInfo == null) {
						showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
					}else {
						ShareHelper.initApi(VZyAnswerInfoActivity.this);
						ShareHelper.shareAnswer(VZyAnswerInfoActivity.this, bookId, uid, chapterId, title,true);
					}
				}
			}

		}
	}
	
	/**
	 * Hands any Weibo reply carried by the new intent to onResponse, when the Weibo API has been
	 * set up.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(ShareHelper.weiboApi !=null) {
			ShareHelper.weiboApi.handleWeiboResponse(intent, this);
		}
	}

	/**
	 * All three result codes are accepted with no further action.
	 */
	@Override
	public void onResponse(BaseResponse baseResponse) {
		switch (baseResponse.errCode) {
    	case WBConstants.ErrorCode.ERR_OK:
    		break;
    	case WBConstants.ErrorCode.ERR_CANCEL:
    		break;
    	case WBConstants.ErrorCode.ERR_FAIL:
    		break;
    	}
	}
	/**
	 * Status 4 reports submitShare(2, 5) and status 3 reports submitShare(3, 5); other codes are
	 * not reported.
	 */
	@Override
	public void onShareResult(int statusCode, Object reasult) {
		if(statusCode == 4) {
			com.v.zy.other.ShareInfoManager.getInstance().submitShare(2, 5);
		}else if(statusCode == 3) {
			com.v.zy.other.ShareInfoManager.getInstance().submitShare(3, 5);
		}
	}
	/**
	 * A message containing the browser-open failure text is replaced with a toast saying QQ is not
	 * installed; other messages are shown as given.
	 */
	@Override
	public void onShareError(String str) {
		if(str.contains("打开浏览器失败")) {
			showToast("你未安装QQ");
		}else {
			showToast(str);
		}
		
		
	}
	/**
	 * Cancelling a share needs no handling.
	 */
	@Override
	public void onShareCancel() {
		
	}
	// 纠错上传数据
	 @Override
	public void submitErrorCorrection(final String error) {
		// Sent from the error correction dialog; uses the session's current book and user, so both
		// must be set, with the answer type chosen by standardMode.
		VZyErrorCorrection errorcorrection = new VZyErrorCorrection();
		errorcorrection.setBookId(AppSession.getCurrentBook().getId());
		errorcorrection.setUserId(AppSession.getUser().getId());
		if (standardMode) {
			errorcorrection.setAnswerType("standard_answer");
		} else {
			errorcorrection.setAnswerType("user_answer");
		}
		errorcorrection.setInfo(error);
		errorcorrection.setSourceType(AppSession.config.getSourceType());
		AppSession.getRequestManager().submitErrorCorrection("h", errorcorrection,
				new ErrorCorrectionCallback(this, this));
	}
	 
	 
		/***************************	手机音量上下键翻页	**************************************	**/
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Volume keys turn pages only while volumeKeyPaging is on; returning true consumes the
			// event so the volume does not change, otherwise the default handling runs.
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {// 向后翻页
				LogUtils.e("音量DOWN");
				if (volumeKeyPaging) {
					turnToNextPage();
					return true;
				}
				return super.onKeyDown(keyCode, event);
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {// 向前翻页
				LogUtils.e("音量UP");
				if (volumeKeyPaging) {
					turnToPreviousPage();
					return true;
				}
				return super.onKeyDown(keyCode, event);
			}
			return super.onKeyDown(keyCode, event);
		}
		/**
		 * The matching key-up events are consumed too while paging is on, so the system receives
		 * neither half of the key press.
		 */
		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {// 向后翻页
				LogUtils.e("音量DOWN");
				if (volumeKeyPaging) {
					return true;
				}
				return super.onKeyUp(keyCode, event);
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {// 向前翻页
				LogUtils.e("音量UP");
				if (volumeKeyPaging) {
					return true;
				}
				return super.onKeyUp(keyCode, event);
			}
			return super.onKeyUp(keyCode, event);
		}
		
		/**
		 * With landscapeScreen set it scrolls the list back half a screen width when the first
		 * visible row is partly above the top, releases the bitmap of the page being left if the
		 * first visible row changed and exactly two rows are visible, marks the new first row and
		 * reloads the visible rows; otherwise it moves the pager to the previous page.
		 */
		private void turnToPreviousPage() {
			if (landscapeScreen) {
				View topChild = pageList.getChildAt(0);
				// A negative top means the first visible row is partly scrolled off, so there is
				// room to move back.
				int offset = topChild == null ? 0 : topChild.getTop();
				if (offset < 0 && pageList != null) {
					scrollListBy(halfWidth);
					int temp = pageList.getFirstVisiblePosition();
					if(currentPage>0 && currentPage-1 != temp && (endIndex-startIndex==1)) {
						LogUtils.e("\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536-----------"+(currentPage-1));
						// The bitmap is removed from the cache before recycling so no later cache
						// hit returns a recycled bitmap, and the view gets the placeholder so it
						// never draws it.
						if(imageCache.get(pagePaths.get(currentPage-1)) != null) {
							imageCache.remove(pagePaths.get(currentPage-1)).recycle();
						}
						MyVScaleImageView page = (MyVScaleImageView)pageList.findViewWithTag(currentPage-1);
						if(page != null) {
							page.setImageBitmap(placeholderBitmap);
						}
						// Any download still running for that page is cancelled.
						imageDownloader.cancel(pagePaths.get(currentPage-1));
					}
					showPage(temp);
					LogUtils.e(pageList.getFirstVisiblePosition()+"\uff1a-----\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7");
					LogUtils.e("nextPage----------------start_index: == "+startIndex+"------end_index:==="+endIndex);
					// Reloads rows from startIndex up to but not including endIndex, found by the
					// Integer tag AnswerGridAdapter sets; startIndex itself is advanced until the
					// next scroll callback resets it.
					while (startIndex < endIndex) {
						MyVScaleImageView tempImageView = (MyVScaleImageView) pageList
								.findViewWithTag(startIndex);
						String form = (String) tempImageView
								.getTag(R.id.tag_first);
						loadPageImage(form, tempImageView);
						startIndex++;
					}
				}
			} else // 竖屏
			if (currentPage > 1) {
				// currentPage is 1-based, so the previous page's index is currentPage - 2; e.g.
				// page 3 moves to index 1, page 2. On page 1 nothing happens.
				int temp = currentPage - 2;
				showPage(temp);
				scrollPagerTo(temp);
			}
		}
		
		/**
		 * Mirror of turnToPreviousPage moving forward; the landscape branch releases the page
		 * being left without the two-row check, and the pager stops at the last page.
		 */
		private void turnToNextPage() {
			if (landscapeScreen) {
				// getChildAt counts only attached children, so when fewer rows are attached than
				// there are pages this returns null and offset is 0, which allows the scroll.
				View bottomChild = pageList.getChildAt(pagePaths.size() - 1);
				int offset = bottomChild == null ? 0 : bottomChild.getTop();
				if (offset >= 0 && pageList != null) {
					scrollListBy(-halfWidth);
					int temp = pageList.getFirstVisiblePosition();
					if(currentPage>0 && currentPage-1 != temp ) {
						LogUtils.e("\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536\u56de\u6536-----------"+(currentPage-1));
						if(imageCache.get(pagePaths.get(currentPage-1)) != null) {
							imageCache.remove(pagePaths.get(currentPage-1)).recycle();
						}
						MyVScaleImageView page = (MyVScaleImageView)pageList.findViewWithTag(currentPage-1);
						if(page != null) {
							page.setImageBitmap(placeholderBitmap);
						}
						imageDownloader.cancel(pagePaths.get(currentPage-1));
					}
					showPage(temp);
					LogUtils.e("nextPage----------------start_index: == "+startIndex+"------end_index:==="+endIndex);
					while (startIndex < endIndex) {
						MyVScaleImageView tempImageView = (MyVScaleImageView) pageList
								.findViewWithTag(startIndex);
						String form = (String) tempImageView
								.getTag(R.id.tag_first);
						loadPageImage(form, tempImageView);
						startIndex++;
					}
					LogUtils.e(pageList.getFirstVisiblePosition()+"\uff1a-----\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7\u54c7");
				}
			} else if (currentPage < pagePaths.size()) {
				// currentPage is 1-based, so it is already the index of the next page; e.g. page 3
				// of 5 moves to index 3, page 4.
				int temp = currentPage;
				showPage(temp);
				scrollPagerTo(temp);
				
			}
		}
		
		/**
		 * @param context
		 * @param brightness
		 * 用来设置当前窗口的屏幕亮度，-1表示跟随系统
		 */
		public void setScreenBrightness(Context context, int brightness) {
			// -1 removes the window override so the system brightness applies; any other value is
			// scaled from 0-255 to 0-1 with a floor of 1, e.g. 128 gives about 0.502 and 0 gives
			// 1/255.
			LogUtils.e(getScreenBrightness() + "----------------------------------");
			Activity activity = (Activity) context;
			Window window = activity.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			if (brightness == -1) {
				lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
			} else {
				float tmpInt = brightness;
				if (tmpInt < 1) {
					tmpInt = 1;
				}
				tmpInt /= 255f;// 转换
				lp.screenBrightness = tmpInt;
			}
			window.setAttributes(lp);
		}
		
		// 获取屏幕的亮度
		private int getScreenBrightness() {
			// Reads the system brightness setting; 0 is returned when it cannot be read.
			int value = 0;
			ContentResolver cr = getContentResolver();
			try {
				value = Settings.System.getInt(cr,
						Settings.System.SCREEN_BRIGHTNESS);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return value;
		}
	/**
	 * Finds the standard answer id for the chapter at position; if standardAnswers has no entry
	 * for that chapter nothing is loaded and pagePaths stays empty. Logged-in users get paths from
	 * the book cache when present, else from a request whose handler also receives the id;
	 * logged-out users always request with StandardAnswerResponseHandler.
	 */
	final void loadStandardAnswer() {
		long chapterId = chapterList.get(position).getId();
		if(standardAnswers.containsKey(chapterId)) {
			final long id = standardAnswers.get(chapterId).getId();
			if (AppSession.isLoggedIn()) {
				if (AppSession.getBookCache().hasStandardAnswer(
						id)) {
					fetchedAnswer = AppSession.getBookCache().getStandardAnswer(id);
					// Posting defers addPagePaths until the current pass, such as initViews, has
					// returned.
					handler.post(new Runnable() {
						@Override
						public void run() {
							addPagePaths(fetchedAnswer.getPaths());
						}
					});
				} else {
					VZyStandardAnswer standardanswer = new VZyStandardAnswer();
					standardanswer.setId(id);
					AppSession.getRequestManager().submitStandardAnswer(
							"h",
							standardanswer,
							new StandardAnswerCacheResponseHandler(this, this, id));
				}
			} else {// 未登录
				VZyStandardAnswer standardanswer = new VZyStandardAnswer();
				standardanswer.setId(id);
				AppSession.getRequestManager().submitStandardAnswer(
						"h",
						standardanswer,
						new StandardAnswerResponseHandler(this));
			}
		}
	}
	
	/**
	 * Returns the first zone, in navViews order, whose on-screen rectangle contains the point, or
	 * null when none does; overlapping zones are therefore resolved by list order.
	 */
	private View findTouchedView(final float x, final float y) {
		View touchedView = null;
		for (int i = 0; i < navViews.size(); i++) {
			Rect rect = new Rect();
			navViews.get(i).getGlobalVisibleRect(rect);
			// 如果rect占的区域包含TouchX,TouchY的值

			final boolean flag = rect.contains((int) x, (int) y);
			LogUtils.e("-*----------i:=" + i + "-----------------" + flag
					+ "----------------" + rect.width() + "----------"
					+ rect.centerX() + "---" + rect.centerY());
			if (flag) {
				touchedView = navViews.get(i);
				break;
			}
		}
		return touchedView;
	}

	// 横屏列表按像素滚动，低版本通过UI线程回退处理
	@TargetApi(19)
	private void scrollListBy(int distance) {
		// Takes a distance with the opposite sign to ListView's: negative moves forward through
		// the list, positive moves back. API 19 and later scroll directly; older versions use an
		// immediate smoothScrollBy on the UI thread.
		if (Build.VERSION.SDK_INT >= 19) {
			pageList.scrollListBy(-distance);
		} else {
			scrollListOnUi(pageList, this, -distance);
		}
	}

	/************************GridView Adapter*********************/
	class AnswerGridAdapter extends BaseAdapter {
		/**
		 * Landscape list adapter with one row per entry in pagePaths; rows carry the URL under
		 * tag_first and the position as an Integer tag, which the page-turn code finds with
		 * findViewWithTag.
		 */
		private Context context;
		PageHolder holder = null;

		AnswerGridAdapter(Context context) {
			this.context = context;
		}

		public int getCount() {
			return pagePaths.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Rows are inflated once and reused through the PageHolder stored as the view's tag.
			if (convertView == null) {
				holder = new PageHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.layout_image_1, null);
				holder.pageImage = (MyVScaleImageView) convertView
						.findViewById(R.id.image);
				convertView.setTag(holder);
			} else {
				holder = (PageHolder) convertView.getTag();
			}
			if (pagePaths.size() > 0) {
				// 判断路径不为空才去加载图片
				 if (!TextUtils.isEmpty(pagePaths.get(position))) {
				  LogUtils.e("-----****************MyAdapter:=position:"+position+pagePaths.get(position));
				  // The placeholder is set first so a reused row never shows the previous page
				  // while the new one loads.
				  holder.pageImage.setImageBitmap(placeholderBitmap);
				  holder.pageImage.setPort(false);
				  holder.pageImage.setTag(R.id.tag_first, 
				  //这里是从服务器上拿到的图片的路径（原图的路径）
				  pagePaths.get(position));
				  holder.pageImage.setTag(Integer.valueOf(position));
				  final MyVScaleImageView pageImage = holder.pageImage;
				  // Posted so the cache lookup and download start after the row is attached; the
				  // URL is read back from the tag when the runnable runs.
				  pageImage.post(new Runnable() {
					public void run() {
						String tag = (String) pageImage
								.getTag(R.id.tag_first);
						
						Bitmap cacheBitmap = getCachedBitmap(tag);
						if (cacheBitmap != null) {
							pageImage.setImageBitmap(cacheBitmap);
						} else {
							imageDownloader.loadImage(tag,
									pageImage, true);
						}
					}
				  });
				  }
				// Tap zones are checked on ACTION_DOWN with raw screen coordinates; returning true
				// consumes every event on the image.
				holder.pageImage.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View view, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							handleTouch(event.getRawX(), event.getRawY());
							break;
						case MotionEvent.ACTION_MOVE:
							break;
						case MotionEvent.ACTION_CANCEL:
						case MotionEvent.ACTION_UP:
							break;
						default:
							break;
						}
						return true;
					}
				});
			}

			return convertView;
		}
	}

	/**
	 * Holds the single image view of a row so reused rows skip findViewById.
	 */
	public static class PageHolder {
		MyVScaleImageView pageImage;
	}

	/****************************管理分页的ViewPager************************************************	**/
	class AnswerPagerAdapter extends PagerAdapter {
		/**
		 * Portrait pager adapter; page views are stored by position in MyViewPager's keyed map,
		 * reused by instantiateItem and removed again by destroyItem.
		 */
		private Context context;

		AnswerPagerAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return pagePaths.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if (viewPager != null) {
				// A page is removed only when the pager still has a view keyed to this position.
				View view = viewPager.getKeyedView(position);
				if (viewPager != null && view != null) {
					viewPager.removeKeyedView(position);
					((ViewPager) container).removeView(view);
				}
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		/**
		 * POSITION_NONE makes each notifyDataSetChanged, as called from scrollPagerTo and
		 * refreshPages, destroy and recreate all pages.
		 */
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A view already keyed to this position is reused instead of being inflated again.
			View view = viewPager.getKeyedView(position);
			if (view == null) {
				view = View.inflate(VZyAnswerInfoActivity.this,
						R.layout.layout_image_1, null);
			}
			final MyVScaleImageView image = (MyVScaleImageView) view
					.findViewById(R.id.image);
			// The page's path goes on the image as tag_first, which the post below loads.
			image.setPort(true);
			image.setTag(R.id.tag_first, pagePaths.get(position));
			
			image.post(new Runnable() {
				public void run() {
					// A page without a path is left without an image.
					String tag = (String) image.getTag(R.id.tag_first);
					if (tag == null) {
						return;
					}
					Bitmap cacheBitmap = getCachedBitmap(tag);
					if (cacheBitmap != null) {
						image.setImageBitmap(cacheBitmap);
					} else {
						imageDownloader.loadImage(tag, image, true);
					}
				}
			});
			
			// Tap zones are checked on ACTION_UP or ACTION_CANCEL, using coordinates relative to
			// the image view.
			image.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View view, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_MOVE:
						break;
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						handleTouch(event.getX(), event.getY());
						break;
					default:
						break;
					}
					return true;
				}
			});
			((MyViewPager) container).addView(view, 0);
			// Registered under its position so destroyItem and later instantiateItem calls can
			// find it.
			viewPager.putKeyedView(view, position);
			return view;
		}
	}
	
	/*****************************Cache**********************************/
	@TargetApi(12)
	public void cacheBitmap(String tag, Bitmap bitmap) {
		// The first bitmap stored for a tag is kept; later puts for the same tag are ignored while
		// it stays cached.
		if (getCachedBitmap(tag) == null) {
			imageCache.put(tag, bitmap);
		}
	}

	/**
	 * Null when the tag has no cached entry.
	 */
	@TargetApi(12)
	public Bitmap getCachedBitmap(String tag) {
		return imageCache.get(tag);
	}
	
	/**
	 * Scrolls the list by dir pixels on the UI thread with a zero-length smooth scroll; positive
	 * values move down the list.
	 */
	public void scrollListOnUi(final ListView listCanvas,
			final Activity context, final int dir) {
		if (listCanvas != null) {
			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					listCanvas.smoothScrollBy(dir, 0);
				}
			});
		}
	}
	
	/**
	 * Looks up a method with exactly these parameter types on the owner's class and then its
	 * superclasses, stopping before Object, makes it accessible and invokes it with args. Returns
	 * the method's result, or null for a null owner, when no class declares the method, or when
	 * the call throws, in which case the exception is printed.
	 */
	public Object invokeMethod(Object owner, String methodName,
			Object[] args, Class[] argsClass) {
		if (owner != null) {
			Class<?> mCla = owner.getClass();
			Method method = null;
			while (mCla != Object.class) {
				try {

					method = mCla.getDeclaredMethod(methodName, argsClass);
				} catch (NoSuchMethodException e) {
					// getDeclaredMethod sees only methods declared on that exact class, so each
					// miss moves the search one level up.
					mCla = mCla.getSuperclass();// 得到父类,然后赋给自己
				} catch (SecurityException e) {
					mCla = mCla.getSuperclass();
				}
				if (method != null) {
					break;
				}

			}
			if (method == null) {
				return null;
			}
			method.setAccessible(true);
			try {
				return method.invoke(owner, args);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
