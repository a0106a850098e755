/*
 * Shows an article's image set as a swipeable pager of image fragments, with a top bar and a
 * bottom bar that hold the praise, comment and share controls. loadArticle reads the article
 * parameter first, and initViews depends on it: it builds the pager, fills in the counters, posts
 * the layout runnable and starts the first hot-comment fetch. onClose slides both bars out or back
 * in, and the animating flag blocks a second toggle while one is running. Praise, comment and
 * notification callbacks keep the article's counts and the praise button in step. shareTo sends
 * targets 0 to 4 to QQ zone, QQ, WeChat moments, WeChat friends and Weibo.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.util.LogUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.VZyApplication;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.activity.fragments.ImageDetailFragment;
import com.v.zy.mobile.dialog.VZyCommentDialog;
import com.v.zy.mobile.dialog.VZySaveDialog;
import com.v.zy.mobile.dialog.VZyShareDialog;
import com.v.zy.mobile.praise.PraiseListener;
import com.v.zy.mobile.praise.PraiseRequester;
import com.v.zy.mobile.listener.CommentActionListener2;
import com.v.zy.mobile.listener.ShareCallback;
import com.v.zy.mobile.util.ThreadManager;
import com.v.zy.mobile.view.PullView;
import com.v.zy.mobile.view.album.HackyViewPager;
import com.v.zy.model.RelaxArticleBase;
import com.v.zy.model.RelaxArticleTuglie;
import com.v.zy.model.RelaxArticleTuglieList;
import com.v.zy.model.RelaxComment;
import com.v.zy.model.RelaxCommentList;
import com.v.zy.model.RelaxCommentReply;
import com.v.zy.model.RelaxCounts;
import com.v.zy.model.RelaxPraise;
import com.v.zy.other.ShareHelper;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.ShareTask2;
import com.v.zy.other.VZyTitle2Activity;

import java.io.File;
import java.util.ArrayList;

import org.vwork.core.callback.ResultCallback;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.listener.TaskListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * 图集详情页
 */
@VLayoutTag(value = R.layout.image_detail_pager, initParent = true)
@VNotificationTag({"9079", "9078", "9080"})
public class VZyPhotoAlbumDetailActivity extends VZyTitle2Activity implements Animation.AnimationListener, IWeiboHandler.Response, ImageDetailFragment.ImageDetailListener, PraiseListener, CommentActionListener2, ShareCallback, PullView.PullListener, ResultCallback, TaskListener, NotificationListener{

	// Key under which the caller passes the article; loadArticle reads it, and the default is
	// null.
	public static final VParamKey<RelaxArticleBase> articleParamKey = new VParamKey<RelaxArticleBase>(null);
	
	@VViewTag(R.id.pull_view)
	PullView pullView;
	@VViewTag(R.id.top_nav)
	RelativeLayout topNav;
	@VViewTag(R.id.pager)
	HackyViewPager pager;
	@VViewTag(R.id.indicator)
	TextView indicator;
	@VViewTag(R.id.animation_container)
	RelativeLayout animationContainer;
	@VViewTag(R.id.btn_delete)
	private ImageButton deleteButton;
	@VViewTag(R.id.praisedBtn)
	TextView praiseButton;
	@VViewTag(R.id.commentBtn)
	TextView commentButton;
	@VViewTag(R.id.btn_back)
	private ImageView backButton3;
	@VViewTag(R.id.edit_advice)
	private TextView editAdvice;
	@VViewTag(R.id.bottom_container)
	RelativeLayout bottomContainer;
	@VViewTag(R.id.temple_bg)
	RelativeLayout templeBackground;
	
	// Created on the first edit-advice tap by a logged-in user and reused after that;
	// onCommentSuccess clears it, so the next tap builds a new dialog.
	private VZyCommentDialog commentDialog;

	RelaxArticleTuglieList tuglieList;
	RelaxArticleBase article;
	ImagePagerAdapter pagerAdapter;
	// Starts at 0; onRestoreInstanceState overwrites it with the saved "STATE_POSITION".
	private int currentPosition = 0;
	PraiseRequester praiseRequester;
	// True while the bars are shown; only onClose flips it, and it does so right after starting
	// the matching animation.
	private boolean barsVisible = true;

	// End value of animationContainer's translationY in hideBars.
	int hiddenTranslationY;

	// Set in onClose before an animation starts and in onAnimationStart, cleared in
	// onAnimationEnd; while it is true, onClose does nothing.
	boolean animating = false;

	// Both lists and newCommentCount are handed to the comment screen when commentButton is
	// clicked; onCommentSuccess adds to them.
	RelaxCommentList hotComments = new RelaxCommentList();
	RelaxCommentList latestComments = new RelaxCommentList();
	long newCommentCount = 0;
	// Number of comments asked for in the first fetch.
	private int pageSize = 20;

	
	@Override
	protected void loadArticle() {
		super.loadArticle();
		// Read right after super, because article is used without a null check on the next line
		// and throughout initViews.
		article = getParam(articleParamKey);
		tuglieList = article.getTuglie();
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		setTitleText("");
		pullView.setTouchCallListener(this);
		// A count is shown only when the article carries it; otherwise the button keeps its layout
		// text.
		if (article.hasCommentNum())
			commentButton.setText(article.getCommentNum() + "");
		if(article.hasPraiseNum()){
			praiseButton.setText(article.getPraiseNum() + "");
		}
		// praiseType 1 is the state onPraiseSuccess records, so the button shows the praised icon
		// and stops taking clicks, which keeps a second praise from being sent.
		if (article.hasPraiseType() && article.getPraiseType() == 1) {
			Drawable drawable = getResources().getDrawable(R.drawable.icon_dianzan_r_relaxed);
			// setCompoundDrawables uses the drawable's bounds, so they must be set first or the
			// icon is drawn with zero size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			praiseButton.setCompoundDrawables(null,drawable,null,null);
			praiseButton.setClickable(false);
		}
		backButton3.setImageResource(R.drawable.icon_back_w);
		// The delete button is reused as the share button; onClick opens the share dialog for it.
		deleteButton.setImageResource(R.drawable.icon_share_w);
		deleteButton.setVisibility(View.VISIBLE);
		topNav.setBackgroundColor(this.getResources().getColor(R.color.transparant));
		pager = (HackyViewPager) findViewById(R.id.pager);
		indicator = (TextView) findViewById(R.id.indicator);
		// The adapter gets the article's image list, and this activity becomes the listener that
		// every page fragment reports to.
		pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), (ArrayList<RelaxArticleTuglie>) tuglieList.getValues(), this);
		pager.setAdapter(pagerAdapter);
		
		// The indicator string is formatted with page 1 and the page count (for six images, 1 and
		// 6), then combined with the first image's caption, or an empty string, in the description
		// string.
		String indicatorTxt = getResources().getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
		if(tuglieList!=null && tuglieList.getCount()>0){
			indicator.setText(String.format(getResources().getString(R.string.viewpager_img_description), indicatorTxt,
					tuglieList.get(0).hasRelaxText() ? tuglieList.get(0).getRelaxText() : ""));
		}

		// Posted to pullView's queue, so the runnable runs after initViews returns, not inside it.
		initPagerLayout();

		pager.setOnPageChangeListener(new PhotoAlbumPageChangeListener(VZyPhotoAlbumDetailActivity.this));

		// Set current item
		pager.setCurrentItem(currentPosition);

		loadComments();
		
		// Created only here, so the praise branch of onClick relies on initViews having run.
		praiseRequester = new PraiseRequester(this);
	}

	final void initPagerLayout() {
		pullView.post(new PhotoAlbumLayoutRunnable(this));
	}

	/**
	 * 隐藏导航栏和评论等
	 */
	private void hideBars() {
		// The container moves from pullView's current Y to hiddenTranslationY while topNav moves
		// up by 120, both over 100 ms; AlbumSlideInListener watches the set.
		AnimatorSet set = new AnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(animationContainer, "translationY", pullView.getY(), hiddenTranslationY),// 在y方向，translate过去
				ObjectAnimator.ofFloat(topNav, "translationY", 0, -120));
		set.setDuration(100);
		set.addListener(new AlbumSlideInListener(this));
		set.start();
	}
	/**
	 * 显示隐藏的导航栏和评论等
	 */
	private void showBars() {
		AnimatorSet set = new AnimatorSet();
		// Reverse of hideBars, except that the container starts at a fixed 100 rather than at
		// hiddenTranslationY; both views end at 0.
		set.playTogether(ObjectAnimator.ofFloat(animationContainer, "translationY", 100, 0),// 在y方向，translate过去
				ObjectAnimator.ofFloat(topNav, "translationY", -120, 0));
		set.setDuration(100);
		set.addListener(new AlbumSlideOutListener(this));
		set.start();
	}
	
	private void loadComments() {
		// -1 is sent as the user id when nobody is logged in, the same as in submitCount.
		long userId = -1;
		if (AppSession.isLoggedIn())
			userId = AppSession.getUser().getId();
		// Asks for the first page, offset 0 and pageSize items; PhotoArticleTask receives the
		// result.
		AppSession.getRequestManager().fetchRelaxComments("h", article.getId(), userId, 0, pageSize, new PhotoArticleTask(this, this));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only the pager position is saved and super is not called, so the framework state Bundle
		// is not filled here (restored dialogs would need constructors without arguments). The
		// position is read back in onRestoreInstanceState.

		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Falls back to page 0 when the key is missing.
		currentPosition = savedInstanceState.getInt("STATE_POSITION", 0);
		pager.setCurrentItem(currentPosition);
	}

	@Override
	public void onClose() {
		// Calls that arrive while a slide is running are dropped, not queued.
		if (!animating) {
			animating = true;
			if (barsVisible) {
				// The background layer is hidden before the bars slide away; when they come back,
				// it follows pullView.isShowBackground().
				templeBackground.setVisibility(View.GONE);
				hideBars();
				barsVisible = false;
			} else {
				if (pullView.isShowBackground()) {
					templeBackground.setVisibility(View.VISIBLE);
				} else {
					templeBackground.setVisibility(View.GONE);
				}
				showBars();
				barsVisible = true;
			}
		}
	}

	@Override
	public void onImageUrl(String imageUrl) {
		boolean hasBitmap = true;
		File file = null;
		// A GIF is looked up by its last path segment in the image loader's cache directory, so
		// ".../a/pic.gif" becomes "pic.gif"; any other URL is looked up in the BitmapUtils disk
		// cache.
		if (imageUrl.endsWith("gif")) {
			String fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());

			file = new File(StorageUtils.getCacheDirectory(VZyApplication.getInstance()), fileName);
		} else {
			file = new BitmapUtils(this).getBitmapFileFromDiskCache(imageUrl);
		}

		// A null cache result or a missing file means nothing is shown: no dialog and no message.
		if (file == null || !file.exists()) {
			hasBitmap = false;
		}

		if (hasBitmap) {
			showDialog(new VZySaveDialog(this, imageUrl));
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		animating = true;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		animating = false;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// A logged-in user sends a praise for this article and user through praiseRequester;
		// anyone else is sent to the login screen.
		if (v == praiseButton) {
			if (AppSession.isLoggedIn()) {
				RelaxPraise praise = new RelaxPraise();
				praise.setRelaxId(article.getId());
				praise.setUserId(AppSession.getUser().getId());
				praise.setFlag(0);
				praise.setType(1);
				praiseRequester.sendPraise(this, "h", praise, null);
			} else {
				openActivity(VZyOtherLoginActivity.class);
			}
		} else if (v == deleteButton) {
			// The count is submitted with flag 2 each time the share dialog opens, whether or not
			// a share follows.
			showDialog(new VZyShareDialog(null,this));
			submitCount(article.getId(), 2);
		} else if(v == commentButton) {
			// The comment screen gets the article, both comment lists and the new-comment count as
			// parameters.
			startActivity(createIntent(VZyRelaxedInfoCommentActivity.class,
					createParams(VZyRelaxedInfoCommentActivity.ARTICLE_PARAM, article).set(
							VZyRelaxedInfoCommentActivity.HOT_COMMENTS_PARAM,
							hotComments).set(VZyRelaxedInfoCommentActivity.COMMENTS_PARAM,
							latestComments).set(VZyRelaxedInfoCommentActivity.COMMENT_COUNT_PARAM,
							newCommentCount)));
		} else if (v == editAdvice) {
			if (AppSession.isLoggedIn()) {
				if (commentDialog == null)
					commentDialog = new VZyCommentDialog(this, new CommentDialogAction(this));
				showDialog(commentDialog);
			} else
				openActivity(VZyOtherLoginActivity.class);
		}
	}
	
	// Reports a count for the article; EmptyPhotoAlbumTask handles the response, and nothing here
	// waits for it.
	private void submitCount(long id, int flag) {
		RelaxCounts counts = new RelaxCounts();
		counts.setRelaxId(id);
		counts.setUserId(AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1);
		counts.setFlag(flag);
		counts.setType(1);
		AppSession.getRequestManager().submitRelaxCounts("h", counts, new EmptyPhotoAlbumTask(this));
	}
	
	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		// weiboApi is static on ShareHelper and is set through initApi in shareTo target 4, hence
		// the null check.
		if(ShareHelper.weiboApi!=null){
			ShareHelper.weiboApi.handleWeiboResponse(intent, this);
		}
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		switch (baseResp.errCode) { //分享的回调
		
		}
	}
	
	@Override
	public void shareTo(int target) {
		// The caption always comes from the first image, whatever page is showing, so sharing from
		// page 3 still uses page 1's caption.
		String indicatorTxt = "";
		if(tuglieList!=null && tuglieList.getCount()>0){
			RelaxArticleTuglie tuglie = tuglieList.get(0);
			indicatorTxt = tuglie!= null ? (tuglie.hasRelaxText() ? tuglie.getRelaxText() : "") : "";
		}
		String title = "";
		if(article.hasTitle()){
			title = article.getTitle();
		}
		String imageUrl = null;
		if(article.hasSharePhotoThumbnail()){
			imageUrl = article.getSharePhotoThumbnail();
		}
		// The QQ targets need secondShareInfo and the WeChat targets need firstShareInfo; when it
		// is missing, a toast is shown and nothing is sent. Weibo has no such check.
		if (target == 0) { // 分享到QQ空间
			if (ShareInfoManager.getInstance().secondShareInfo == null) {
				toast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			} else {
				MobclickAgent.onEvent(getCurrentActivity(), "qzone_share_setting");
				AppSession.qqShareHelper.shareToQzone(this, ShareInfoManager.getInstance().buildRecordShareMessage(true, title, indicatorTxt, article.getType(), article.getId(), imageUrl),
								this);
			}
		} else if (target == 1) { // 分享到手机QQ
			if (ShareInfoManager.getInstance().secondShareInfo == null) {
				toast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			} else {
				MobclickAgent.onEvent(getCurrentActivity(), "qq_share_setting");
				AppSession.qqShareHelper.shareToQQ(this, ShareInfoManager.getInstance().buildRecordShareMessage(false, title, indicatorTxt, article.getType(), article.getId(), imageUrl),
						this);
			}
		} else if (target == 2) { // 分享到朋友圈
			if (ShareInfoManager.getInstance().firstShareInfo == null) {
				toast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			} else {
				MobclickAgent.onEvent(getCurrentActivity(), "moments_share_setting");
				// The static shareMode is set before ShareTask2 is built: 2 with last argument 0
				// for moments, 0 with last argument 1 for friends.
				ShareInfoManager.shareMode = 2;
				new ShareTask2(this, title, indicatorTxt, article.getType(), article.getId(), imageUrl, 0);
			}
		} else if (target == 3) { // 分享到微信好友
			if (ShareInfoManager.getInstance().firstShareInfo == null) {
				toast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			} else {
				MobclickAgent.onEvent(getCurrentActivity(), "wechat_share_setting");
				ShareInfoManager.shareMode = 0;
				new ShareTask2(this, title, indicatorTxt, article.getType(), article.getId(), imageUrl, 1);
			}
		} else if (target == 4) { // 分享到微博
			ShareHelper.initApi(this);
			ShareHelper.shareWithType(this, title, indicatorTxt, article.getType(), article.getId(), imageUrl);
		}
	}

	@Override
	public void onShareEvent(int arg0, Object arg1) {

	}

	@Override
	public void showMessage(String message) {
		// Any message containing the browser-failure text is replaced with a "QQ not installed"
		// message before it is shown.
		if (message.contains("打开浏览器失败")) {
			message = "你未安装QQ";
		}
		super.showMessage(message);
	}

	@Override
	public void onRefreshFinished() {
		
	}

	@Override
	public void onPraiseSuccess(RelaxPraise praise, RelaxComment comment) {
		// Updates the button locally instead of refetching: the count goes up by one (12 becomes
		// 13), and praiseType 1 is stored so a later "9080" notification keeps the button
		// disabled.
		Drawable drawable = getResources().getDrawable(R.drawable.icon_dianzan_r_relaxed);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		praiseButton.setCompoundDrawables(null, drawable, null, null);
		praiseButton.setClickable(false);
		article.setPraiseNum(article.getPraiseNum() + 1);
		praiseButton.setText(article.getPraiseNum() + "");
		article.setPraiseType(1);
		
		postNotification("9081", null);
	}

	@Override
	public void onCommentSuccess(RelaxComment comment) {
		// Dropping the reference makes the next edit-advice tap build a fresh, empty dialog.
		if (commentDialog != null) {
			commentDialog = null;
		}
		article.setCommentNum(article.getCommentNum() + 1);
		commentButton.setText(article.getCommentNum() + "");
		// A new comment joins the hot list only while it holds fewer than 5 entries; in the latest
		// list it goes to index 0, so the newest comment is first.
		if (hotComments.getCount() < 5)
			hotComments.add(comment); //添加到热门评论
		if (latestComments.getCount() == 0)
			latestComments.add(comment);
		else
			latestComments.getValues().add(0, comment);
		newCommentCount++;
		
		postNotification("9081", null);
	}

	@Override
	public void onReplySuccess(RelaxCommentReply reply, RelaxComment comment) {
		
	}

	@Override
	public void onPullStart() {
		templeBackground.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPullEnd() {
		templeBackground.setVisibility(View.GONE);
	}

	@Override
	public void runTask(String imgnUrl) {
		// Saving runs on ThreadManager's pool, off the UI thread; showToast is how such work posts
		// a message back.
		ThreadManager.execute(new SavePhotoRunnable(this, imgnUrl), false, false);
	}

	public final void showToast(String msg) {
		// runOnUiThread lets background runnables call this without touching views from their own
		// thread.
		runOnUiThread(new ShowToastRunnable(this, msg));
	}

	// Builds one ImageDetailFragment per image on demand; the state pager adapter may destroy
	// pages that are off screen. currentFragment holds the last page passed to setPrimaryItem and
	// is null until the first call.
	class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public ArrayList<RelaxArticleTuglie> tuglies;
		private ImageDetailFragment.ImageDetailListener listener;
		private ImageDetailFragment currentFragment;

		public ImagePagerAdapter(FragmentManager fm, ArrayList<RelaxArticleTuglie> tuglies,
				ImageDetailFragment.ImageDetailListener listener) {
			super(fm);
			this.tuglies = tuglies;
			this.listener = listener;
		}

		@Override
		public int getCount() {
			// A null list gives zero pages.
			return tuglies == null ? 0 : tuglies.size();
		}

		@Override
		public Fragment getItem(int position) {
			ImageDetailFragment fragment = ImageDetailFragment.newInstance(tuglies.get(position));
			fragment.setListener(listener);
			return fragment;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return super.instantiateItem(container, position);
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			// The cast holds because getItem returns only ImageDetailFragment instances.
			currentFragment = (ImageDetailFragment) object;
			super.setPrimaryItem(container, position, object);
		}

		public ImageDetailFragment getCurrentFragment() {
			return currentFragment;
		}
	}

	@Override
	public void onNotify(String key, Object param) {
		// Handles the keys listed in @VNotificationTag. "9079" only refreshes the comment count,
		// and "9080" refreshes the praise icon and count.
		if (key.equals("9079")) {
			LogUtils.e("-----------------------");
			commentButton.setText(article.getCommentNum() + "");
		} else if (key.equals("9078")) {
			// The param is unboxed into a long, so a null or non-Long value for "9078" throws.
			newCommentCount = (Long) param;
			commentButton.setText(article.getCommentNum() + "");
		} else if (key.equals("9080")) {
			if (article.getPraiseType() == 1) {
				Drawable drawable = getResources().getDrawable(R.drawable.icon_dianzan_r_relaxed);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				praiseButton.setCompoundDrawables(null,drawable,null,null);
				praiseButton.setClickable(false);
			}
			praiseButton.setText(article.getPraiseNum() + "");
		}
	}
	
	
}
