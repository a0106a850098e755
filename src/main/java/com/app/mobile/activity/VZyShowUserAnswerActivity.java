/*
 * Shows one user's uploaded answer as a swipeable set of page images, restores and saves the page
 * the reader reached, and offers sharing and error correction. initData reads the answer list, the
 * chosen answer, the title and the chapter position from launch params and looks up any saved
 * page. initViews then builds the pager through loadPages, which inflates one view per answer
 * image and records its URL. Page views, URLs and bitmap slots line up by index, and the pager,
 * thumbnail list and counter all read that shared state. Progress is written back to the session
 * store when the activity pauses, and share and correction actions first require a login.
 */
package com.app.mobile.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyErrorCorrectionDialog;
import com.v.zy.mobile.dialog.VZyShareDialog;
import com.v.zy.mobile.listener.ConcernListener;
import com.v.zy.mobile.listener.ShareCallback;
import com.v.zy.mobile.store.SessionStore;
import com.v.zy.mobile.util.DownloadImageUtil;
import com.v.zy.mobile.view.HorizontalListView;
import com.v.zy.model.VZyErrorCorrection;
import com.v.zy.model.VZyUserAnswerList;
import com.v.zy.model.VZyUserAnswerPath;
import com.v.zy.model.VZyUserAnswerPathList;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.ShareTask2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.vwork.async.callback.ResultListener;
import org.vwork.mobile.ui.callback.NotificationListener;
import org.vwork.mobile.ui.callback.OnViewPagerTouchListener;
import org.vwork.mobile.ui.delegate.ViewClickDelegate;
import org.vwork.mobile.ui.listener.VOnViewPagerChangeListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.mobile.ui.widget.VScaleImageView;
import org.vwork.mobile.ui.widget.VViewPager;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(R.layout.show_standard_answer)
@VNotificationTag("9022")
public class VZyShowUserAnswerActivity extends AVUMActivity implements ConcernListener, ShareCallback, ResultListener, NotificationListener,
	OnViewPagerTouchListener, ViewClickDelegate {

    /**
     * Created in initData, so it is bound to the thread that runs initData.
     */
    Handler handler = null;

    /**
     * -1 means no page image has been loaded yet; loadPages resets it to -1 on every rebuild.
     */
    int lastLoadedIndex = -1;

    @VViewTag(R.id.lay_no_permission)
    private LinearLayout noPermissionLayout;

    @VViewTag(R.id.layout_flipper)
    private LinearLayout flipperLayout;

    @VViewTag(R.id.pager)
    VViewPager pager;

    /**
     * One inflated layout_image view per answer image, in the same order as pagePaths and
     * pageBitmaps.
     */
    ArrayList<View> pageViews;

    private PagerAdapter pagerAdapter;

    /**
     * Treated as 1-based elsewhere: onShareItemSelected derives a 0-based index as currentPage -
     * 1.
     */
    int currentPage;
    /**
     * Set from pagePaths.size() in loadPages and shown as the " /total" part of the counter.
     */
    int pageCount;

    @VViewTag(R.id.btn_share_tencent)
    private RelativeLayout shareTencentLayout;

    @VViewTag(R.id.btn_back)
    private ImageButton backButton;

    @VViewTag(R.id.btn_upload)
    private ImageButton uploadButton;

    /**
     * Full image URLs, built as AppSession.imageBaseUrl followed by each answer path.
     */
    ArrayList<String> pagePaths;

    /**
     * One slot per answer image, sized in loadPages; every non-null entry is recycled before the
     * next rebuild.
     */
    Bitmap[] pageBitmaps;

    @VViewTag(R.id.list_page)
    HorizontalListView pageList;

    /**
     * Placeholder shown by setPageBitmap while a page has no bitmap; decoded only once, even if
     * initData runs again.
     */
    Bitmap loadingBitmap;

    DownloadImageUtil imageDownloader;

    @VViewTag(R.id.btn_error_correction)
    private ImageButton errorCorrectionButton;

    @VViewTag(R.id.title_name)
    private TextView titleText;

    @VViewTag(R.id.error_bt)
    private Button errorButton;

    private String title;

    @VViewTag(R.id.lay_qq_friends)
    private LinearLayout qqFriendsLayout;

    @VViewTag(R.id.lay_qq_friend)
    private LinearLayout qqFriendLayout;

    @VViewTag(R.id.lay_wechat_friends)
    private LinearLayout wechatFriendsLayout;

    @VViewTag(R.id.lay_wechat_friend)
    private LinearLayout wechatFriendLayout;

    @VViewTag(R.id.answer_select_number_tv)
    private TextView selectedNumberText;

    @VViewTag(R.id.answer_number_tv)
    private TextView totalNumberText;

    /**
     * Saved pages for this chapter, keyed by progressKey; null when the session store has nothing
     * for chapterId.
     */
    private HashMap<Integer, Integer> progressMap;

    /**
     * 章节ID，作为进度的id传入
     */
    private long chapterId;

    private VZyUserAnswerList answerList;

    /**
     * answerlist中的某一个，例如章节中的第一题，第二题
     */
    private int answerIndex;

    private SessionStore sessionStore; // 保存进度用

    public static final VParamKey<VZyUserAnswerList> answerListParam = new VParamKey<VZyUserAnswerList>(null);
    public static final VParamKey<Integer> answerIndexParam = new VParamKey<Integer>(null);
    public static final VParamKey<String> titleParam = new VParamKey<String>(null);

    // =====添加进度条 所需要的值===================
    
    public static final VParamKey<Long> chapterIdParam = new VParamKey<Long>(null); // 章节的id
    public static final VParamKey<Integer> chapterIndexParam = new VParamKey<Integer>(null); // 章节的索引

    // 保存进度用的
    private int chapterIndex;

    // 保存进度用的
    private int progressKey;
    
    /**
     * Page to restore on entry; it stays 1 unless a saved value exists for progressKey.
     */
    int pendingPage = 1;

    Runnable refreshTask = new AnswerRefreshTask(this);

    @Override
    protected void initData() {
	super.initData();
	// These getParam results are unboxed into primitive fields, so answerIndexParam and
	// chapterIndexParam must be supplied.
	answerList = getParam(answerListParam);
	answerIndex = getParam(answerIndexParam);
	title = getParam(titleParam);

	chapterId = getParam(chapterIdParam);
	chapterIndex = getParam(chapterIndexParam);

	handler = new Handler();

	if (loadingBitmap == null) {
	    loadingBitmap = BitmapFactory.decodeResource(getCurrentActivity().getResources(), R.drawable.img_loading_type_1);
	}

	// 获取进度
	sessionStore = AppSession.getSessionStore();
	progressMap = sessionStore.getProgressMaps().get(chapterId);
	// Packs the chapter position and the answer position into one key, e.g. chapterIndex 2 and
	// answerIndex 3 give 2 × maxAnswersPerChapter + 3.
	progressKey = chapterIndex * AppSession.maxAnswersPerChapter + answerIndex;

	LogUtils.e(progressMap + "-----------------------用的时候的东西");
	
	if (progressMap != null) {
	    // Falls back to page 1 when this chapter has a map but no entry for this answer.
	    pendingPage = progressMap.get(progressKey) != null ? progressMap.get(progressKey) : 1;
	} else {
	    pendingPage = 1;
	}
    }

    @Override
    protected void initViews() {
	super.initViews();
	// The downloader caches into a folder per chapter, e.g. chapterId 42 uses "user_answer/42";
	// finish releases it.
	imageDownloader = new DownloadImageUtil(this, "user_answer/" + chapterId);

	// Must exist before loadPages runs, because loadPages clears and refills it.
	pageViews = new ArrayList<View>();
	// The adapter is created here but only attached to the pager inside loadPages.
	pagerAdapter = new AnswerPagerAdapter(this);
	pager.setOnInterceptTouchListener(new PagerTouchInterceptListener(this));

	pageList.setAdapter(new PageListAdapter(this));

	loadPages();

	// 常亮显示屏幕
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	totalNumberText = (TextView) this.findViewById(R.id.answer_number_tv);
	selectedNumberText = (TextView) this.findViewById(R.id.answer_select_number_tv);
	// Counter reads "current /total", e.g. "3" and " /10".
	totalNumberText.setText(" /" + pageCount);
	selectedNumberText.setText("" + currentPage);
	titleText.setText(title);
    }

    @Override
    public void finish() {
	if (imageDownloader != null) {
	    // Released before super.finish so the downloader is freed whenever the screen is closed
	    // through finish.
	    imageDownloader.release();
	}
	super.finish();
    }

    @Override
    public void onPause() {
	if (sessionStore != null) {
	    // Any failure while saving is swallowed so that super.onPause still runs.
	    try {
		saveProgress(currentPage);
	    } catch (Exception ex) {
		
	    }
	}

	super.onPause();
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
    }

    private void showAdvice(int index) {
	// Negative indexes are ignored; any other index must be within pageViews.
	if (index >= 0) {
	    View layImage = pageViews.get(index);
	    TextView txt = (TextView) layImage.findViewById(R.id.txt_advice);
	    txt.setVisibility(View.VISIBLE);
	}
    }

    private void setPageBitmap(Bitmap bitmap, int index) {
	if (index >= 0) {
	    View layImage = pageViews.get(index);
	    VScaleImageView image = (VScaleImageView) layImage.findViewById(R.id.image);
	    if (image != null) {
		// A null bitmap shows the shared loading placeholder instead of leaving the image empty.
		image.setImageBitmap(bitmap == null ? loadingBitmap : bitmap);

		image.setBackgroundColor(getResources().getColor(R.color.black));
	    }
	    TextView txt = (TextView) layImage.findViewById(R.id.txt_advice);
	    // Showing an image hides the advice text, which is the reverse of showAdvice.
	    txt.setVisibility(View.GONE);
	}
    }

    /**
     * Rebuilds the whole pager from answerList.get(answerIndex), so answerIndex must be a valid
     * position in answerList.
     */
    final void loadPages() {
	setNoPermissionVisible(false);

	pagePaths = new ArrayList<String>();
	if (pageBitmaps != null) {
	    for (Bitmap bitmap : pageBitmaps) {
		if (bitmap != null) {
		    // Frees the previous image memory before the array is replaced; the old bitmaps must
		    // not be drawn after this.
		    bitmap.recycle();
		}
	    }
	}

	lastLoadedIndex = -1;

	VZyUserAnswerPathList pathList = answerList.get(answerIndex).getAnswerList();
	// Sized from the path count, so for every page i, pageBitmaps[i], pageViews[i] and
	// pagePaths[i] refer to the same image.
	pageBitmaps = new Bitmap[pathList.getCount()];

	LayoutInflater layoutInflater = getLayoutInflater();
	layoutInflater = LayoutInflater.from(this);

	pageViews.clear();
	for (VZyUserAnswerPath item : pathList) {
	    View view = layoutInflater.inflate(R.layout.layout_image, null);

	    pageViews.add(view);

	    String url = AppSession.imageBaseUrl + item.getAnswer();
	    pagePaths.add(url);

	}

	// Set only after pageViews is filled, so the adapter sees the full page count.
	pager.setAdapter(pagerAdapter);
	pager.setOnPageChangeListener(new VOnViewPagerChangeListener(new AnswerPageChangeListener(this), pager));

	pageCount = pagePaths.size();

	// Always starts at the first page; a saved page is restored separately below.
	pager.setCurrentItem(0);
	refreshPageList();

	// =====================在这里初始化进度==================
	if (pendingPage != 0) {
	    DelayedPageScrollTask t1 = new DelayedPageScrollTask(this);
	    new Timer().schedule(t1, 400);
	}

    }

    /**
     * Pushes pageCount and currentPage to the thumbnail list and the counter text; call it after
     * either value changes.
     */
    final void refreshPageList() {
	((BaseAdapter) pageList.getAdapter()).notifyDataSetChanged();
	totalNumberText.setText(" /" + pageCount);
	selectedNumberText.setText("" + currentPage);
    }

    private void setNoPermissionVisible(boolean value) {
	// Exactly one of the two layouts is visible at a time.
	if (value) {
	    noPermissionLayout.setVisibility(View.VISIBLE);
	    flipperLayout.setVisibility(View.GONE);
	} else {
	    noPermissionLayout.setVisibility(View.GONE);
	    flipperLayout.setVisibility(View.VISIBLE);
	}
    }

    /**
     * Always writes under chapterId and progressKey, whether or not a map existed for this chapter
     * when it was loaded.
     */
    private void saveProgress(int progress) {
	if (progressMap != null) {
	    sessionStore.saveProgress(chapterId, progressKey, progress);
	} else {
	    sessionStore.saveProgress(chapterId, progressKey, progress);
	}
    }

    @Override
    public void onClick(View v) {
	// The share layout and the upload button open the same share dialog, with this activity as its
	// callback.
	if (v == shareTencentLayout) {
	    VZyShareDialog shareFragment = new VZyShareDialog(null, this);
	    showDialog(shareFragment);
	} else if (v == uploadButton) {
	    VZyShareDialog shareFragment = new VZyShareDialog(null, this);
	    showDialog(shareFragment);
	} else if (v == backButton) {
	    finish();
	} else if (v == errorCorrectionButton || v == errorButton) {
	    // 答案纠错
	    if (isLoggedIn()) {
		VZyErrorCorrectionDialog c = new VZyErrorCorrectionDialog(this);
		showDialog(c);
	    }
	} else if (v == qqFriendLayout) {
	    // 分享到qq
	    if (isLoggedIn()) {
		// The numbers passed here are the type codes that onShareItemSelected switches on.
		onShareItemSelected(1);
	    }
	} else if (v == qqFriendsLayout) {
	    // 分享到qq空间
	    if (isLoggedIn()) {
		onShareItemSelected(0);
	    }
	} else if (v == wechatFriendsLayout) {
	    // 分享到w
	    if (isLoggedIn()) {
		onShareItemSelected(2);
	    }
	} else if (v == wechatFriendLayout) {
	    // 分享到w
	    if (isLoggedIn()) {
		onShareItemSelected(3);
	    }
	}
    }
    
    /**
     * Opens the login screen as a side effect when no user is logged in, so callers just skip
     * their action on false.
     */
    private boolean isLoggedIn(){
	if (AppSession.isLoggedIn()) {
	    return true;
	} else {
	    openActivity(VZyOtherLoginActivity.class); // 跳转到登陆界面
	    return false;
	}
    }

    @Override
    public void onNotify(String sender, Object data) {
	// "9022" matches this class's notification tag; the work runs on a new AnswerNotifyThread
	// rather than in this call.
	if (sender.equals("9022")) {
	    new AnswerNotifyThread(this).start();
	}
    }

    @Override
    public void onShareItemSelected(final int type) {
	long answerId = answerList.get(answerIndex).getId();
	long uid = answerList.get(answerIndex).getUid();
	int index = currentPage - 1;

	if (type == 0) {
	    // 分享到qq空间
	    if (ShareInfoManager.getInstance().sixthShareInfo == null) {
		showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
	    } else {
		MobclickAgent.onEvent(getCurrentActivity(), "qzone_share_standard_answer");
		// Codes 0 and 1 differ only in the first flag to buildChapterShareMessage (true here) and
		// in the share method called.
		AppSession.qqShareHelper.shareToQzone(this, ShareInfoManager.getInstance().buildChapterShareMessage(true, chapterId, uid, answerId, title, true), this);
	    }
	} else if (type == 1) {
	    // 分享到qq
	    if (ShareInfoManager.getInstance().sixthShareInfo == null) {
		showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
	    } else {
		MobclickAgent.onEvent(getCurrentActivity(), "qq_share_standard_answer");
		AppSession.qqShareHelper.shareToQQ(this, ShareInfoManager.getInstance().buildChapterShareMessage(false, chapterId, uid, answerId, title, true), this);

	    }
	} else if (type == 2) {
	    // 分享到w
	    if (ShareInfoManager.getInstance().fifthShareInfo == null) {
		showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
	    } else {
		MobclickAgent.onEvent(getCurrentActivity(), "moments_share_standard_answer");
		// These static fields are shared through ShareInfoManager, so they are set before the task
		// is built; code 3 uses mode 0 and task flag 1 instead.
		ShareInfoManager.shareType = 5;
		ShareInfoManager.shareMode = 2;
		new ShareTask2(this, chapterId, uid, answerId, 0, title, true);
	    }
	} else if (type == 3) {
	    // 分享到w
	    if (ShareInfoManager.getInstance().fifthShareInfo == null) {
		showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
	    } else {
		MobclickAgent.onEvent(getCurrentActivity(), "wechat_share_standard_answer");
		ShareInfoManager.shareType = 5;
		ShareInfoManager.shareMode = 0;
		new ShareTask2(this, chapterId, uid, answerId, 1, title, true);
	    }
	}
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onShareSuccess(int platform_type, Object object) {
	// Only platforms 4 and 3 are reported back through submitShare; any other value is ignored.
	switch (platform_type) {
	case 4:
	    ShareInfoManager.getInstance().submitShare(2, 5);
	    break;
	case 3:
	    ShareInfoManager.getInstance().submitShare(3, 5);
	    break;
	}
    }

    @Override
    public void onShareError(String error) {
	// An error mentioning the browser-open failure is replaced by the "QQ not installed" message;
	// other errors are shown as they are.
	showToast(error.contains("打开浏览器失败") ? "你未安装QQ" : error);
    }

    @Override
    public void onCorrectionSubmit(String error) {
	// Depends on AppSession returning a current book and user, since both are dereferenced without
	// checks.
	VZyErrorCorrection vZyCorrection = new VZyErrorCorrection();
	vZyCorrection.setBookId(AppSession.getCurrentBook().getId());
	vZyCorrection.setUserId(AppSession.getUser().getId());
	vZyCorrection.setAnswerType("user_answer");
	vZyCorrection.setInfo(error);
	vZyCorrection.setSourceType(AppSession.config.getSourceType());

	AppSession.getRequestManager().submitErrorCorrection("h", vZyCorrection, new ErrorCorrectionCallback(this, this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
    }

}
