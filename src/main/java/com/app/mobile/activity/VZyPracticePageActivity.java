/*
 * Shows one book's practice page: cover and details, a chapter list, standard answers and other
 * users' uploaded answers, plus buttons to follow or subscribe to the book, share it, report
 * errors and download answer images. onInitParams reads the book and the login state. onInitView
 * fills the lists from the book cache and, for books whose type is not 0, also requests fresh
 * answers. showAnswers turns the answer lists into the maps that the row holders and click
 * handlers read. Both ListViews get their rows through getItemCount, getItemViewType2 and
 * createViewHolder. Standard and user answer downloads share one set of cursor fields
 * (downloadIndex, downloadPathIndex, downloadCancelled, downloadStep), so only one download should
 * run at a time.
 */
package com.app.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyDownloadAnswerDialog;
import com.v.zy.mobile.dialog.VZyDownloadUserAnswerDialog;
import com.v.zy.mobile.dialog.VZyErrorCorrectionDialog;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.mobile.listener.AnswerListener;
import com.v.zy.mobile.listener.AnswerListener2;
import com.v.zy.mobile.listener.ConcernListener;
import com.v.zy.mobile.listener.ShareCallback;
import com.v.zy.mobile.util.DownloadImageUtil;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VZyGetChapterListUtil;
import com.v.zy.mobile.util.VZySubjectColorUtil;
import com.v.zy.mobile.util.VZyTimeUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyChapter;
import com.v.zy.model.VZyChapterList;
import com.v.zy.model.VZyConcern;
import com.v.zy.model.VZyErrorCorrection;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyStandardAnswer;
import com.v.zy.model.VZyStandardAnswerList;
import com.v.zy.model.VZySubject;
import com.v.zy.model.VZySubscribe;
import com.v.zy.model.VZyUserAnswer;
import com.v.zy.model.VZyUserAnswerList;
import com.v.zy.model.VZyUserAnswerPathList;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.WeChatShare;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.vwork.mobile.ui.VViewHolder;
import org.vwork.mobile.ui.delegate.ViewClickDelegate;
import org.vwork.mobile.ui.listener.ItemClickListener;
import org.vwork.mobile.ui.listener.ListViewDataSource;
import org.vwork.mobile.ui.listener.ListViewTypeSource;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.mobile.ui.utils.VViewsTag;
import org.vwork.share.listener.ShareResultListener;
import org.vwork.utils.base.VParamKey;

/**
 * The layout comes from practice_page. The two notification keys listed here are the same two that
 * onNotification checks before doing any work.
 */
@VLayoutTag(R.layout.practice_page)
@VNotificationTag({ "9021", "9046" })
public class VZyPracticePageActivity extends AVUMActivity implements
		AnswerListener, AnswerListener2, ConcernListener, ShareCallback,
		ShareResultListener, ListViewDataSource, ListViewTypeSource,
		NotificationListener, ViewClickDelegate {
	// The book to show. It must not be null, because onInitParams calls book.getId() on it
	// straight away.
	public static final VParamKey<VZyBook> BOOK_KEY = new VParamKey<VZyBook>(
			null);

	// Only whether this value is present matters. A non-null value sets hasExtra, and onResume
	// then reports the visit when the user is logged in.
	public static final VParamKey<String> EXTRA_KEY = new VParamKey<String>(
			null);

	VZyBook book;
	// Starts as an empty list, so getItemCount and updateChapterView see zero chapters rather than
	// null before any loading finishes.
	VZyChapterList chapters = new VZyChapterList();
	// Maps chapter id to its standard answer. It is rebuilt by showAnswers and stays null until
	// then; hasChapterAnswer treats null as having no answer.
	private HashMap<Long, VZyStandardAnswer> standardAnswerMap;
	// Stays null until showAnswers runs. getItemCount counts null as 0 rows, and a download click
	// does nothing while it is null.
	VZyUserAnswerList userAnswers;

	// Read by the standard-answer download. While it is null, a click on the download button does
	// nothing.
	VZyStandardAnswerList standardAnswers;
	VZyUserAnswerList cachedUserAnswers;

	boolean hasExtra;

	// 是否关注
	boolean isConcerned = false;
	// Holds the user answers already downloaded, keyed by answer id. showAnswers adds to it only
	// when a download is partly done, and the selection dialog receives it.
	HashMap<Long, VZyUserAnswer> userAnswerMap = new HashMap<Long, VZyUserAnswer>();

	@VViewTag(R.id.btn_back)
	private ImageView backImage;
	@VViewTag(R.id.txt_name)
	private TextView nameText;

	@VViewTag(R.id.title_txt_name)
	private TextView titleText;

	@VViewTag(R.id.text_version)
	private TextView versionText;

	@VViewTag(R.id.img_head)
	private ImageView coverImage;
	@VViewTag(R.id.txt_subject)
	private TextView subjectText;
	@VViewTag(R.id.txt_grade)
	private TextView gradeText;
	@VViewTag(R.id.txt_press)
	private TextView pressText;
	@VViewTag(R.id.btn_concern)
	private Button concernButton;
	@VViewTag(R.id.lay_image)
	private FrameLayout coverLayout;
	@VViewTag(R.id.img_first)
	private ImageView firstImage;
	@VViewTag(R.id.list_chapter)
	private ListView chapterList;
	@VViewTag(R.id.list_user_answer)
	private ListView userAnswerList;

	@VViewTag(R.id.btn_upload)
	private LinearLayout uploadLayout;
	@VViewTag(R.id.txt_chapter)
	private TextView chapterText;
	@VViewTag(R.id.txt_user_answer)
	private TextView userAnswerText;
	@VViewTag(R.id.user_book_size)
	private TextView userAnswerCountText;
	// 关注数量
	@VViewTag(R.id.like_num_tv)
	TextView concernNumText;
	@VViewTag(R.id.btn_upload_in_answer)
	private LinearLayout uploadInAnswerLayout;
	@VViewTag(R.id.user_answer_ll)
	private LinearLayout userAnswerLayout;

	@VViewTag(R.id.chapter_ll)
	private LinearLayout chapterLayout;

	// 下载全部标准答案
	@VViewTag(R.id.download_bt)
	Button downloadButton;
	// 还原按钮
	@VViewTag(R.id.download_bt_no)
	Button downloadStandardDisabledButton;

	// 下载全部用户答案
	@VViewTag(R.id.download_bt_1)
	Button downloadUserAnswerButton;
	// 还原按钮
	@VViewTag(R.id.download_bt_no_1)
	Button downloadUserAnswerDisabledButton;

	@VViewTag(R.id.yes_answer_sv)
	private ScrollView yesAnswerScroll;
	@VViewTag(R.id.no_answer_rl)
	private RelativeLayout noAnswerLayout;

	// 底部按钮
	@VViewsTag({ R.id.btn_bottom_1, R.id.btn_bottom_2, R.id.btn_bottom_3,
			R.id.btn_bottom_5, R.id.btn_bottom_6 })
	private Button bottomButtons[];

	// 这几个是tips相关的
	@VViewTag(R.id.ts2)
	private ImageView tipImage2;
	@VViewTag(R.id.ts3)
	private ImageView tipImage3;
	@VViewTag(R.id.ts4)
	private ImageView tipImage4;

	// Holds the stored "first" flag as it was before this visit wrote it. It is false on the very
	// first visit and true on every later one, so tip image 3 shows only on the first visit.
	private boolean isFirstVisit;

	private int selectedPosition = -1;
	private int lastPosition = -1;
	// The concern and subscribe clicks share this field. A tap on either one within 3000 ms of the
	// last accepted tap on either one is ignored.
	private long lastClickTime = 0;

	private long lastRequestTime = 0;

	Handler pageHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent in = getIntent();
		int flgs = in.getFlags();

		// 被带到前台时立即退出
		if ((flgs & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			// finish() does not stop this method, but nothing after it runs here. An instance
			// brought back to the front closes instead of showing again.
			this.finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Any exception from the release is only logged, so destruction still finishes.
			ActivityStack.release();
		} catch (Exception e) {
			LogUtils.e("出错了----------------------------------------------"
					+ "然并卵");
		}
	}

	@Override
	protected void onInitParams() {
		super.onInitParams();
		book = getParam(BOOK_KEY);
		String extra = getParam(EXTRA_KEY);
		hasExtra = extra != null;
		// Login is checked first, so the map of followed books is only read for a logged-in user.
		isConcerned = AppSession.isLoggedIn()
				&& AppSession.getConcernedBooks().containsKey(
						book.getId());

		// The conditional operator binds looser than &&, so the whole && chain is the condition.
		// Logged in and subscribed gives 1; any other case gives 0.
		subscribeStatus = AppSession.isLoggedIn()
				&& AppSession.getSubscribedBooks().containsKey(
						book.getId()) ? 1 : 0;

		AppSession.setCurrentBook(book);
		SharedPreferences sf = getSharedPreferences("first_book_info",
				Context.MODE_PRIVATE);

		// Absent on first use, so the default false is read and true is then written. Every later
		// visit reads true.
		isFirstVisit = sf.getBoolean("first", false);
		if (!isFirstVisit) {
			SharedPreferences.Editor ed = sf.edit();
			ed.putBoolean("first", true);
			// commit() writes synchronously, so the next page opened reads the flag already set.
			ed.commit();
		}

	}

	@Override
	protected boolean isInitEnabled() {
		return super.isInitEnabled();
	}

	// A new download sets this to 0. onDownloadCancel sets the cancel flag only while it is 0 and
	// treats 1 as finished.
	int downloadStep = 0;

	@Override
	protected void onInitView() {
		super.onInitView();
		final long bookId = book.getId();

		// 先判断书的类型，旧结构的书按旧的方式加载，新的按新的方式
		if (book.getType() == 0L) {
			// Type 0 books show only chapters, with no answer sections. The chapters come from the
			// cache or are fetched once and handed to a load listener.
			LogUtils.e("VZyApplyBookType.TAG_BOOK:----------------------");
			// 章节从本地读取
			if (AppSession.getBookCache()
					.hasChapterList(bookId)) {
				chapters = AppSession.getBookCache()
						.getChapterList(bookId);
				updateChapterView();
			} else {
				// Only the id is copied into this request object, not the rest of the book.
				VZyBook b = new VZyBook();
				b.setId(bookId);
				VZyGetChapterListUtil.getChapterList(b,
						VZyPracticePageActivity.this,
						new ChapterListLoadListener(this, bookId));

			}

		} else {
			// Other book types first show cached chapters and answers when the cache has chapters
			// plus at least one of the two answer sets. They then always send the visit and answer
			// requests, whose callbacks receive this activity.
			LogUtils.e("nonononononono----------------------");
			// 章节答案用户答案从本地读取
			if (AppSession.getBookCache()
					.hasChapterList(bookId)
					&& (AppSession
							.getBookCache()
							.hasStandardAnswers(bookId) || AppSession
							.getBookCache()
							.hasUserAnswers(bookId))) {
				chapters = AppSession.getBookCache()
						.getChapterList(bookId);
				standardAnswers = AppSession
						.getBookCache()
						.getStandardAnswers(bookId);
				cachedUserAnswers = AppSession
						.getBookCache()
						.getUserAnswers(bookId);
				showAnswers(standardAnswers,
						cachedUserAnswers);

				LogUtils.e("mChapterList----------------------"
						+ chapters);
			}

			// 书本访问+1
			AppSession.getRequestManager().fetchById("h", bookId,
					new RequestLogCallback(this));
			// 标准答案和用户答案
			AppSession.getRequestManager().fetchByTwoIds("h", bookId,
					AppSession.getUser().getId(),
					new BookAnswersHandler(this));

		}

		LogUtils.e(book + "");

		// Shows "0" when the book carries no concern count.
		concernNumText
				.setText(book.hasConcernNum() ? (book
						.getConcernNum() + "") : 0 + "");

		// 前导图
		if (isFirstVisit) {
			// The guide tip is hidden once the first visit has passed.
			tipImage3.setVisibility(View.GONE);
		} else {
			tipImage3.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// One touch listener is shared by both lists and is rebuilt on every resume.
		ListTouchListener listener = new ListTouchListener(
				this);
		chapterList.setOnTouchListener(listener);
		userAnswerList.setOnTouchListener(listener);

		firstImage.setVisibility(View.GONE);
		updateConcernButton();

		updateSubscribeButton();

		nameText.setText(book.getName());
		titleText.setText(book.getName());

		// The three checks keep a missing volumes map, an empty one or an unknown volume id from
		// failing. Each of these cases shows an empty version text.
		versionText
				.setText(AppSession.getVolumesMap() != null
						&& AppSession
								.getVolumesMap().size() > 0
						&& AppSession.getVolumesMap().get(book.getVolumesId()) != null ? AppSession.getVolumesMap()
						.get(book.getVolumesId())
						.getName() : "");
		gradeText.setText(getGradeName(book.getGradeId()));
		subjectText.setText(getSubjectName(book.getSubjectId()));
		VZySubjectColorUtil.setSubjectColor(book.getSubjectId(), subjectText);
		String press = book.hasPress() ? book.getPress() : "未知";

		pressText.setText(press);

		VZyTimeUtil.delay(40);

		// The thumbnail is preferred, then the full cover. With neither, the URL is just the image
		// base URL, and the loader falls back to its placeholder images.
		String url = book.hasCoverPhotoThumbnail() ? AppSession.imageBaseUrl
				+ book.getCoverPhotoThumbnail() : AppSession.imageBaseUrl
				+ (book.hasCoverPhoto() ? book.getCoverPhoto() : "");
		MyBitmapUtils.display(getContext(), coverImage, url,
				R.drawable.img_loading, R.drawable.img_no_read);
		// Counted only for pages opened with the extra parameter by a logged-in user.
		if (hasExtra && AppSession.isLoggedIn()) {
			// 统计用户从消息中心进入
			AppSession.getRequestManager().fetchByIdRank("h",
					AppSession.getUser().getId(), null);
		}
	}

	@Override
	protected boolean isBackEnabled() {
		return super.isBackEnabled();
	}

	// 更新章节相关
	final void updateChapterView() {
		// Used for type 0 books: the user answer section is always hidden, and the chapter section
		// shows only when there are chapters.
		uploadInAnswerLayout.setVisibility(View.GONE);
		if (chapters.getCount() == 0) {
			yesAnswerScroll.setVisibility(View.GONE);
			noAnswerLayout.setVisibility(View.VISIBLE);
		} else {
			chapterText.setVisibility(View.VISIBLE);
			chapterLayout.setVisibility(View.VISIBLE);
			chapterList.setVisibility(View.VISIBLE);

			userAnswerText.setVisibility(View.GONE);
			userAnswerLayout.setVisibility(View.GONE);
			userAnswerList.setVisibility(View.GONE);
			// Sets the list to the total height of all its rows, so every chapter is laid out at
			// once.
			fixListViewHeight(chapterList);
			yesAnswerScroll.setVisibility(View.VISIBLE);
			noAnswerLayout.setVisibility(View.GONE);
		}
	}

	// 显示所有的答案相关
	final void showAnswers(VZyStandardAnswerList standardAnswerList,
			VZyUserAnswerList userAnswerData) {
		// Rebuilt on every call. If two answers share a chapter id, the later one in the list
		// wins.
		this.standardAnswerMap = new HashMap<Long, VZyStandardAnswer>();

		for (VZyStandardAnswer standardAnswer : standardAnswerList) {
			standardAnswerMap.put(standardAnswer.getChapterId(),
					standardAnswer);
		}

		this.userAnswers = userAnswerData;

		// 如果没有网络或者本地，显示没有答案的界面
		if (standardAnswerMap.size() == 0 && userAnswers.getCount() == 0) {
			yesAnswerScroll.setVisibility(View.GONE);
			noAnswerLayout.setVisibility(View.VISIBLE);

		} else {
			yesAnswerScroll.setVisibility(View.VISIBLE);
			noAnswerLayout.setVisibility(View.GONE);

			// 没有标准答案的情况
			if (standardAnswerMap.size() == 0) {
				chapterText.setVisibility(View.GONE);
				chapterLayout.setVisibility(View.GONE);
				chapterList.setVisibility(View.GONE);
				downloadButton.setVisibility(View.GONE);
				downloadStandardDisabledButton.setVisibility(View.GONE);

			} else {
				// A stored download time above 0 means the standard answers were saved before, so
				// the disabled button replaces the download button.
				long downloadCount = AppSession
						.getBookCache()
						.getStandardAnswerTime(book.getId());
				LogUtils.e("数据接口--------------------------------------："
						+ downloadCount);

				if (downloadCount <= 0) {
					downloadStandardDisabledButton.setVisibility(View.GONE);
					downloadButton.setVisibility(View.VISIBLE);

				} else {
					downloadStandardDisabledButton.setVisibility(View.VISIBLE);
					downloadButton.setVisibility(View.GONE);

				}

				chapterText.setVisibility(View.VISIBLE);
				chapterLayout.setVisibility(View.VISIBLE);
				chapterList.setVisibility(View.VISIBLE);
				// 有标准答案，更新视图
				((BaseAdapter) chapterList.getAdapter())
						.notifyDataSetChanged();
				fixListViewHeight(chapterList);
			}
			// 用户答案没有的情况
			if (userAnswers.getCount() == 0) {
				userAnswerText.setVisibility(View.GONE);
				userAnswerLayout.setVisibility(View.GONE);
				userAnswerList.setVisibility(View.GONE);
				downloadUserAnswerButton.setVisibility(View.GONE);
				downloadUserAnswerDisabledButton.setVisibility(View.GONE);

			} else {
				long downloadUserCount = AppSession
						.getBookCache()
						.getUserAnswerTime(book.getId());
				LogUtils.e("数据接口--------------------------------------："
						+ downloadUserCount);

				// When some user answers were downloaded, the saved count is compared with the
				// full count. For example, 5 of 5 saved shows the disabled button; 3 of 5 keeps
				// the download button and records those 3.
				if (downloadUserCount > 0) {
					VZyUserAnswerList answerList = AppSession
							.getBookCache()
							.getDownloadedUserAnswers(book.getId());
					// 文件算的数量总数等于整个用户答案也就是下载完成
					if (userAnswers.getCount() == answerList.getCount()) {
						downloadUserAnswerButton.setVisibility(View.GONE);
						downloadUserAnswerDisabledButton.setVisibility(View.VISIBLE);
					} else {// 这个时候就是已经下载了一部分了
						// Entries are added but never removed here, so the map grows across calls.
						for (VZyUserAnswer t : answerList) {
							userAnswerMap.put(t.getId(), t);
						}
						downloadUserAnswerButton.setVisibility(View.VISIBLE);
						downloadUserAnswerDisabledButton.setVisibility(View.GONE);

					}

				} else {
					downloadUserAnswerButton.setVisibility(View.VISIBLE);
					downloadUserAnswerDisabledButton.setVisibility(View.GONE);

				}

				// The count label reads "共N份", for example "共3份" for three uploaded answers.
				userAnswerCountText.setText("共" + userAnswers.getCount() + "份");
				userAnswerText.setVisibility(View.VISIBLE);
				userAnswerLayout.setVisibility(View.VISIBLE);
				userAnswerList.setVisibility(View.VISIBLE);
				((BaseAdapter) userAnswerList.getAdapter())
						.notifyDataSetChanged();
				fixListViewHeight(userAnswerList);
			}

		}

	}

	// A linear search that returns the first subject with a matching id, or "未知" when none matches
	// or the list is empty.
	private String getSubjectName(long sid) {
		for (VZySubject s : AppSession.getSubjects()) {
			if (s.getId() == sid) {
				return s.getName();
			}
		}
		return "未知";
	}

	// Same lookup for grades, with the same "未知" fallback.
	private String getGradeName(long gid) {
		for (VZyGrade s : AppSession.getGrades()) {
			if (gid == s.getId()) {
				return s.getName();
			}
		}
		return "未知";
	}

	// The toast text is blank spaces so the toast is wide enough to centre the image inserted at
	// index 0, in a view the toast is given. Removing the background leaves only the image visible.
	final void showConcernToast() {

		// 居中 在图片空白等长的字符串显示 无法调整显示到正中
		Toast toast = Toast.makeText(
				this,
				"                                                                                                                       ",
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		LinearLayout toastView = new LinearLayout(this);
		toast.setView(toastView);
		toastView.setBackgroundResource(0);

		ImageView imageCodeProject = new ImageView(this);
		imageCodeProject.setImageResource(R.drawable.concern_ok_toas_ic);
		toastView.addView(imageCodeProject, 0);
		toast.show();
	}

	// 订阅状态
	int subscribeStatus = 0;

	// bottomButtons follows the order of its VViewsTag ids, so index 1 is btn_bottom_2. Its text
	// and top icon follow subscribeStatus, where 0 means not subscribed.
	final void updateSubscribeButton() {
		// 订阅按钮状态
		if (subscribeStatus == 0) {

			bottomButtons[1].setText("订阅");
			Drawable drawable = getResources().getDrawable(
					R.drawable.icon_dingyue);
			bottomButtons[1].setCompoundDrawablesWithIntrinsicBounds(null,
					drawable, null, null);
		} else {
			bottomButtons[1].setText("已订阅");
			Drawable drawable = getResources().getDrawable(
					R.drawable.icon_dingyuer);
			bottomButtons[1].setCompoundDrawablesWithIntrinsicBounds(null,
					drawable, null, null);

		}

	}

	// The header button and bottomButtons[0] (btn_bottom_1) always show the same isConcerned
	// state.
	final void updateConcernButton() {
		if (!isConcerned) {
			concernButton.setText("关注此书");
			bottomButtons[0].setText("关注");
			Drawable drawable = getResources().getDrawable(
					R.drawable.guanzhuicon);
			bottomButtons[0].setCompoundDrawablesWithIntrinsicBounds(null,
					drawable, null, null);

		} else {
			concernButton.setText("取消关注");
			bottomButtons[0].setText("已关注");
			Drawable drawable = getResources().getDrawable(
					R.drawable.concern_ok_ic);
			bottomButtons[0].setCompoundDrawablesWithIntrinsicBounds(null,
					drawable, null, null);

		}
	}

	@Override
	public void onClick(View v) {
		// Clicks are dispatched by view identity. Bottom index 3 is btn_bottom_5 and index 4 is
		// btn_bottom_6.
		if (v == backImage) {
			finish();
		} else if ((v == concernButton || v == bottomButtons[0])) {
			final long currentTime = System.currentTimeMillis();

			if (currentTime - lastClickTime < 3000) {
				return;
			}
			lastClickTime = currentTime;

			if (AppSession.isLoggedIn()) {
				// No request is sent while the activity is finishing or destroyed, because its
				// callbacks update this activity's views.
				if (!isFinishing() && !isActivityDestroyed()) {
					toggleConcern();
				}
			} else {
				openActivity(VZyOtherLoginActivity.class);
			}

		} else if (v == firstImage) {
			firstImage.setVisibility(View.GONE);
		} else if (v == coverLayout) {
			// The full cover photo is opened here, not the thumbnail used on the page.
			String u = AppSession.imageBaseUrl + book.getCoverPhoto();
			startActivity(createIntent(VZyShowSingleImageActivity.class,
					createParams(VZyShowSingleImageActivity.imageUrlKey, u)));
		} else if (v == uploadLayout || v == uploadInAnswerLayout
				|| v == bottomButtons[2]) {
			// userAnswers is passed as it is, so it may be null if answers have not loaded yet.
			startActivity(createIntent(VZyUserAnswerUploadSActivity.class,
					createParams(VZyUserAnswerUploadSActivity.KEY_BOOK, book)
							.set(VZyUserAnswerUploadSActivity.KEY_ANSWER_LIST, userAnswers)
							.set(VZyUserAnswerUploadSActivity.KEY_VIEW_TYPE, 0)));
		} else if (v == bottomButtons[4]) {
			startActivity(createIntent(
					VZyBookComplainActivity.class,
					createParams(VZyBookComplainActivity.bookIdKey,
							book.getId())));
		} else if (v == bottomButtons[1]) {
			// 防止连续点击 订阅
			final long currentTime = System.currentTimeMillis();

			if (currentTime - lastClickTime < 3000) {
				return;
			}
			lastClickTime = currentTime;

			// 订阅书
			if (AppSession.isLoggedIn()) {
				if (!isFinishing() && !isActivityDestroyed()) {
					// Sends 1 to subscribe when the current status is 0, and 0 to unsubscribe
					// otherwise.
					subscribeBook(subscribeStatus != 0 ? 0 : 1);
				}
			} else {
				openActivity(VZyOtherLoginActivity.class);
			}

		} else if (v == bottomButtons[3]) {
			// 纠错
			if (AppSession.isLoggedIn()) {
				// The dialog returns the user's text through submitErrorCorrection.
				openDialog(new VZyErrorCorrectionDialog(this));
			} else {
				openActivity(VZyOtherLoginActivity.class);
			}
		} else if (v == downloadButton) {
			// 点击下载是下载全部标准答案的
			onStandardAnswerDownloadClick();
		} else if (v == downloadUserAnswerButton) {
			// 下载用户答案
			onUserAnswerDownloadClick();

		} else if (v == tipImage2) {
			// The tips step through in order: 2 hides and shows 3, 3 hides and shows 4, and 4
			// hides.
			tipImage2.setVisibility(View.GONE);
			tipImage3.setVisibility(View.VISIBLE);
		} else if (v == tipImage3) {
			tipImage3.setVisibility(View.GONE);
			tipImage4.setVisibility(View.VISIBLE);
		} else if (v == tipImage4) {
			tipImage4.setVisibility(View.GONE);
		}

	}

	// 下载选择的用户答案
	private void onUserAnswerDownloadClick() {

		// With one answer it downloads at once. With more, a dialog lets the user pick, and the
		// picks come back through onUserAnswersChosen. Zero answers do nothing.
		if (!AppSession.isLoggedIn()) {
			openActivity(VZyOtherLoginActivity.class);
			return;
		}
		if (userAnswers == null) {
			// 等待数据加载

		} else if (userAnswers.getCount() == 1) {
			// 只有一张答案讲这个下载了
			startUserAnswerDownload(userAnswers);
		} else if (userAnswers.getCount() > 1) {
			// 弹出对话框实现选择题目下载的数据

			VZyDownloadUserAnswerDialog d = new VZyDownloadUserAnswerDialog(
					VZyPracticePageActivity.this, userAnswers, userAnswerMap);
			openDialog(d);
		}
	}

	private void onStandardAnswerDownloadClick() {

		// Downloads every standard answer in turn. An empty or not yet loaded list does nothing.
		if (!AppSession.isLoggedIn()) {
			openActivity(VZyOtherLoginActivity.class);
			return;
		}
		// 下载全部标准答案
		LogUtils.e("-------------下载---------------------");

		if (standardAnswers == null) {
			// 等待数据加载

		} else if (standardAnswers.getCount() > 0) {
			// These cursors are shared with the user-answer download, so each new run resets them
			// before starting.
			downloadCancelled = false;
			downloadIndex = 0;
			downloadPathIndex = 0;
			downloadCounter = 0;

			int totalAnswerCount = standardAnswers.getCount();
			// The dialog's progress scale is 10000, which is the factor the per-image shares are
			// multiplied by.
			VZyDownloadAnswerDialog d = new VZyDownloadAnswerDialog(
					VZyPracticePageActivity.this, "答案下载中",
					10000);
			openDialog(d);
			downloadStep = 0;
			// Each answer's share of the total is 1/count at scale 4, and rounding mode 4 is
			// ROUND_HALF_UP. For example, 3 answers give "0.3333".
			downloadNextStandardAnswer(d, new DownloadImageUtil(this,
					"standard_answer/" + book.getId()), new BigDecimal(
					1 + "").divide(new BigDecimal(totalAnswerCount + ""), 4, 4)
					.toString());
		}
	}

	private void startUserAnswerDownload(VZyUserAnswerList userAnswerList) {

		if (!AppSession.isLoggedIn()) {
			openActivity(VZyOtherLoginActivity.class);
			return;
		}
		LogUtils.e("-------------下载---------------------");
		if (userAnswerList == null) {
			// 等待数据加载

		} else if (userAnswerList.getCount() > 0) {
			downloadCancelled = false;
			downloadIndex = 0;
			downloadPathIndex = 0;
			downloadCounter = 0;

			// The same setup as the standard download, with images saved under user_answer/ plus
			// the book id.
			int totalAnswerCount = userAnswerList.getCount();
			VZyDownloadAnswerDialog d = new VZyDownloadAnswerDialog(
					VZyPracticePageActivity.this, "答案下载中",
					10000);
			openDialog(d);
			downloadStep = 0;
			downloadNextUserAnswer(userAnswerList, d, new DownloadImageUtil(
					this, "user_answer/" + book.getId()), new BigDecimal(
					1 + "").divide(new BigDecimal(totalAnswerCount + ""), 4, 4)
					.toString());

		}

	}

	// Checked at the start of each download step, so a cancel stops the chain before its next
	// request.
	boolean downloadCancelled = false;

	int downloadCounter = 0;
	int downloadProgressSum = 0;
	// The position of the answer being downloaded within its list; downloadPathIndex is the
	// position of the image within that answer.
	int downloadIndex = 0;
	int downloadPathIndex = 0;

	// Splits this answer's share evenly over its images. With point "0.5" and 4 images, path is
	// "0.1250", giving 1250 progress units per image; 1250 × 4 = 5000 is then added to
	// downloadProgressSum.
	final void downloadNextUserAnswer(final VZyUserAnswerList userAnswerList,
			final VZyDownloadAnswerDialog d, final DownloadImageUtil downloadImager,
			final String point) {
		if (downloadCancelled) {
			return;
		}

		// downloadIndex must be below the list's count, or get fails.
		VZyUserAnswer answer = userAnswerList.get(downloadIndex);
		// 一题占比
		String path = new BigDecimal(String.valueOf(point))
				.divide(new BigDecimal(String.valueOf(answer.getAnswerList()
						.getCount())), 4, 4).toString();
		BigDecimal progressDecimal = new BigDecimal(String.valueOf(path))
				.multiply(
						new BigDecimal(String.valueOf(10000)));
		int progressPercent = progressDecimal.intValue();

		BigDecimal progressB = new BigDecimal(String.valueOf(progressDecimal.toString()))
				.multiply(new BigDecimal(String.valueOf(String.valueOf(answer
						.getAnswerList().getCount()))));
		downloadProgressSum += progressB.intValue();

		downloadUserAnswerImage(userAnswerList, downloadImager,
				answer.getAnswerList(), progressPercent, d, point);

	}

	// 获取某张标准答案的图片路径并下载
	final void downloadNextStandardAnswer(final VZyDownloadAnswerDialog d,
			final DownloadImageUtil downloadImager, final String point) {
		if (downloadCancelled) {
			return;
		}

		VZyStandardAnswer answerGroup = standardAnswers.get(downloadIndex);
		final VZyStandardAnswer finalAnswerGroup = answerGroup;

		AppSession.getRequestManager().submitStandardAnswer(
				"h",
				finalAnswerGroup,
				new StandardAnswerPathHandler(this, finalAnswerGroup, point,
						downloadImager, d));

	}

	// Downloads the image at downloadPathIndex, prefixed with the image base URL. The handler gets
	// everything it needs to start the next image.
	final void downloadAnswerImage(final DownloadImageUtil downloadImager,
			final String[] pathList, final int progressPercent,
			final VZyDownloadAnswerDialog d, final String point) {
		if (downloadCancelled) {
			return;
		}
		downloadImager.download(AppSession.imageBaseUrl
				+ pathList[downloadPathIndex],
				new StandardAnswerImageHandler(this, progressPercent,
						pathList, d, downloadImager, point));
	}

	// Same as downloadAnswerImage, but the path comes from getAnswer() on the entry at
	// downloadPathIndex.
	final void downloadUserAnswerImage(final VZyUserAnswerList userAnswerList,
			final DownloadImageUtil downloadImager,
			final VZyUserAnswerPathList pathList, final int progressPercent,
			final VZyDownloadAnswerDialog d, final String point) {

		if (downloadCancelled) {
			return;
		}

		downloadImager.download(
				AppSession.imageBaseUrl
						+ pathList.get(downloadPathIndex).getAnswer(),
				new UserAnswerImageHandler(this, progressPercent, pathList,
						d, userAnswerList, downloadImager, point));

	}

	private void reportBookAction(int action) {
		AppSession
				.getRequestManager()
				.fetchByIdsAndText("h",
						AppSession.getUser()
								.getId(), book.getId(),
						book.getName(), action,
						new RequestLogCallback(this));
	}

	// The request carries only the user id and the book id. The action value and this activity go
	// to the handler so it can update subscribeStatus and the button.
	private void subscribeBook(final int action) {
		VZySubscribe subscribe = new VZySubscribe();
		subscribe.setUid(AppSession
				.getUser().getId());
		subscribe.setBookId(book.getId());

		AppSession.getRequestManager().submitSubscribe("h", subscribe,
				action, new SubscribeHandler(this, this, action));
	}

	// Sends a remove when the book is followed and an add otherwise. Each task gets this activity
	// as its listener.
	private void toggleConcern() {
		VZyConcern concern = new VZyConcern();
		concern.setUid(AppSession.getUser()
				.getId());
		concern.setBookId(book.getId());

		if (isConcerned) {
			AppSession
					.getRequestManager()
					.removeConcern("h",
							concern,
							new CancelConcernTask(this,
									this));
		} else {
			AppSession
					.getRequestManager()
					.addConcern("h",
							concern,
							new ConcernTask(this,
									this));
		}
	}

	// For either key, the chapter list is saved to the cache and the follow state is read again
	// from the session.
	@Override
	public void onNotification(String key, Object value) {
		if (key.equals("9021")
				|| key.equals("9046")) {

			AppSession.getBookCache().saveChapterList(chapters,
					book.getId());
			isConcerned = AppSession.isLoggedIn()
					&& AppSession
							.getConcernedBooks().containsKey(
									book.getId());

			updateConcernButton();

		}

	}

	// 章节是否有标准答案
	private boolean hasChapterAnswer(int position) {
		return standardAnswerMap != null
				&& standardAnswerMap.containsKey(chapters.get(position)
						.getId());
	}

	// One row of the user answer list, bound from userAnswers by index.
	@VLayoutTag(R.layout.user_answer_item)
	public class UserAnswerViewHolder extends VViewHolder implements ItemClickListener {

		@VViewTag(R.id.img_head)
		private ImageView headImage;

		@VViewTag(R.id.txt_user_name)
		private TextView nameText;

		@VViewTag(R.id.time)
		private TextView timeText;

		@Override
		public void onBind(int index) {

			timeText.setText(userAnswers.get(index).getUploadTime());
			nameText.setText(userAnswers.get(index).getUserNickname());
			// The avatar is loaded only when the answer has a user head image.
			if (userAnswers.get(index).hasUserHead()) {

				String url = AppSession.imageBaseUrl
						+ userAnswers.get(index).getUserHead();

				MyBitmapUtils.display(getItemContext(), headImage, url,
						R.drawable.img_loading, R.drawable.img_no_read);
			}
		}

		@Override
		public void onItemClick(final int position, View v) {
			// getItemViewType2 gives 0 for every row of this list, so the type passed on is always
			// 0.
			final int iType = getAdapter().getItemViewType(position);

			openUserAnswerInfo(position, iType);
		}

	}

	// A normal chapter row for type 0 books, used for view type 1. Opening it requires login.
	@VLayoutTag(R.layout.chapter_item)
	public class ChapterViewHolder extends VViewHolder implements ItemClickListener {

		@VViewTag(R.id.txt_chapter_name)
		private TextView chapterNameText;

		@VViewTag(R.id.txt_solve_num)
		private TextView solveNumText;

		@Override
		public void onBind(int index) {
			chapterNameText.setText(chapters.get(index).getName());

			// Shows the chapter's solve count as plain digits.
			solveNumText.setText(String.valueOf(chapters.get(index)
					.getQuestionSolveCount()));
		}

		@Override
		public void onItemClick(final int position, View v) {

			if (AppSession.isLoggedIn()) {

				openChapter(position);

			} else {
				openActivity(VZyOtherLoginActivity.class);
			}

		}

	}

	// Only the chapter id goes into the request. The full chapter is given to the callback.
	private void openChapter(int position) {

		final VZyChapter chapter = chapters.get(position);
		VZyChapter cl = new VZyChapter();
		cl.setId(chapter.getId());

		AppSession.getRequestManager().uploadChapter("h", cl,
				new ChapterLoadCallback(this, this, chapter));
	}

	// A chapter header row for type 0 books, used for view type 0. It has no click handling.
	@VLayoutTag(R.layout.big_chapter_list_item)
	public class BigChapterViewHolder extends VViewHolder {
		@VViewTag(R.id.txt_chapter_name)
		private TextView chapterNameText;

		@Override
		public void onBind(int index) {
			chapterNameText.setText(chapters.get(index).getName());
		}

	}

	// A chapter row for the other book types. The icon shows whether the chapter has a standard
	// answer.
	@VLayoutTag(R.layout.big_chapter_list_item_check)
	public class CheckChapterViewHolder extends VViewHolder implements ItemClickListener {

		@VViewTag(R.id.txt_chapter_name)
		private TextView chapterNameText;

		@VViewTag(R.id.btn_check)
		private ImageView checkImage;

		@Override
		public void onBind(int index) {
			chapterNameText.setText(chapters.get(index).getName());
			if (hasChapterAnswer(index)) {
				checkImage.setImageResource(R.drawable.icon_correct);
			} else {
				checkImage.setImageResource(R.drawable.icon_error_1);

			}
		}

		@Override
		public void onItemClick(final int position, View v) {

			// 如果存在答案才执行
			final int iType = getAdapter().getItemViewType(position);

			openAnswerInfo(position, iType);

		}

	}

	// Opens the answer viewer with the whole chapter list, the answer map and this chapter's
	// answer. Chapters without an answer show a toast instead.
	private void openAnswerInfo(final int position, final int iType) {
		final VZyChapter chapter = chapters.get(position);
		// 有答案才打开答案详情
		if (hasChapterAnswer(position)) {

			final Map<String, Object> param = new HashMap<String, Object>();
			param.put("key_chapter_list", chapters);
			param.put("key_standard_answer", standardAnswerMap);
			param.put("key_position", position);
			param.put("key_titel_name", book.getName());
			param.put("key_book_id", book.getId());
			param.put("key_view_type", iType);
			param.put("standardanswer", standardAnswerMap.get(chapter.getId()));

			param.put("STATUS", true);

			startActivity(createIntent(VZyAnswerInfoActivity.class,
					createParams(VZyAnswerInfoActivity.params,
							param)));

		} else {
			showToast("还没有人传答案");
		}
	}

	// STATUS false marks user answers, where openAnswerInfo passes true for standard answers.
	private void openUserAnswerInfo(final int position, final int iType) {
		final Map<String, Object> param = new HashMap<String, Object>();
		param.put("key_answer_list", userAnswers);
		param.put("key_position", position);
		param.put("key_titel_name", book.getName());
		param.put("key_book_id", book.getId());
		param.put("key_view_type", iType);
		param.put("STATUS", false);

		startActivity(createIntent(VZyAnswerInfoActivity.class,
				createParams(VZyAnswerInfoActivity.params,
						param)));
	}

	// positionForViewType carries the type value, so for type 0 books, 0 gives a header and 1
	// gives a normal chapter row. Other books always get check rows, and every other list gets
	// user answer rows.
	@Override
	public VViewHolder createViewHolder(View listViewElement,
			int listViewElementsType, int positionForViewType) {
		if (listViewElement == chapterList) {
			if(book.getType() == 0L){
				if (positionForViewType == 0) {
					return new BigChapterViewHolder();
				} else {
					return new ChapterViewHolder();
				}
			} else {
				
				return new CheckChapterViewHolder();
			}
			
		} else {// userAnswerList

			return new UserAnswerViewHolder();

		}

	}

	@Override
	public int getItemCount(View listViewElement) {
		// The user list reports 0 rows until userAnswers is set.
		if(listViewElement == chapterList){
			return chapters.getCount();
		} else {
			return userAnswers==null? 0:userAnswers.getCount() ;
			
		}
		
		
	}

	@Override
	public int getItemViewType2(View listViewElement, int elementIndex) {
		if(listViewElement == chapterList){
			if(book.getType() == 0L){
				// The values returned here must stay below getViewTypeCount for the same list,
				// which is 2 for the chapter list.
				if (chapters.get(elementIndex).getType() == 0) {
					return 0;
				} else {
					return 1;
				}
			} else {
				// Books not of type 0 use only type 1, so one of the two declared chapter types
				// stays unused for them.
				return 1;
			}
		} else {
			return 0;
		}
		
	}

	@Override
	public int getViewTypeCount(View listViewElement) {
		// Always 2 for the chapter list, whatever the book type, and 1 for the user list.
		if(listViewElement == chapterList){
			return 2;
		} else {

			return 1;
		}
		
	}

	// Types 0 and 1 need the fourth share info, and types 2 and 3 need the third; otherwise a
	// network hint toast is shown. Types 2 and 3 set the static shareType and shareMode before the
	// share object is created.
	@Override
	public void shareToPlatform(int type) {
		if (type == 0) {
			if (ShareInfoManager.getInstance().fourthShareInfo != null) {
				MobclickAgent.onEvent(getContext(), "qzone_share_practice");
				AppSession.qqShareHelper.shareToQzone(this,
						ShareInfoManager.getInstance()
								.buildBookShareMessage(true, book),
						this);
			} else {
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			}
		} else if (type == 1) {
			if (ShareInfoManager.getInstance().fourthShareInfo != null) {
				MobclickAgent.onEvent(getContext(), "qq_share_practice");
				AppSession.qqShareHelper.shareToQQ(this,
						ShareInfoManager.getInstance()
								.buildBookShareMessage(false, book),
						this);
			} else {
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			}
		} else if (type == 2) {
			if (ShareInfoManager.getInstance().thirdShareInfo != null) {
				MobclickAgent.onEvent(getContext(), "moments_share_practice");
				ShareInfoManager.shareType = 4;
				ShareInfoManager.shareMode = 2;
				new WeChatShare(this, book, 0);
			} else {
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			}

		} else if (type == 3) {
			if (ShareInfoManager.getInstance().thirdShareInfo != null) {
				MobclickAgent.onEvent(getContext(), "wechat_share_practice");
				ShareInfoManager.shareType = 4;
				ShareInfoManager.shareMode = 0;
				new WeChatShare(this, book, 1);
			} else {
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			}

		}
	}

	@Override
	public void onShareResult(int type, Object data) {
		// Type 4 is submitted as (2, 4) and type 3 as (3, 4); other types are not reported.
		if (type == 4) {
			ShareInfoManager.getInstance().submitShare(2, 4);
		} else if (type == 3) {
			ShareInfoManager.getInstance().submitShare(3, 4);
		}
	}

	@Override
	public void onShareFailed(String errMessage) {
		// A browser launch failure message is shown as "你未安装QQ" instead.
		if (errMessage.contains("打开浏览器失败")) {
			errMessage = "你未安装QQ";
		}
		showToast(errMessage);
	}

	@Override
	public void onCancelled() {
	}

	@Override
	public void submitErrorCorrection(String content) {
		VZyErrorCorrection correction = new VZyErrorCorrection();
		// The book id comes from the session's current book, which onInitParams set to this page's
		// book.
		correction.setBookId(AppSession.getCurrentBook().getId());
		correction.setUserId(AppSession.getUser().getId());
		correction.setInfo(content);

		AppSession
				.getRequestManager()
				.submitErrorCorrection("h",
						correction,
						new QuestionSubmitTask(this,
								this));

	}

	@Override
	public void onDownloadCancel() {
		// While downloadStep is 0, this sets the flag that each download step checks; at 1 nothing
		// changes.
		if (downloadStep == 1) {
			// 已经下载完毕
		} else if (downloadStep == 0) {
			// 还在下载
			downloadCancelled = true;
		}
	}

	@Override
	public void onUserAnswersChosen(HashMap<Integer, Object> results) {
		// The chosen values are cast to VZyUserAnswer and downloaded in HashMap iteration order,
		// which need not match the order they were picked. A null or empty result does nothing.
		if (results != null) {
			LogUtils.e(results.size() + "" + "-------------------------");
			if (results.size() > 0) {
				VZyUserAnswerList ans = new VZyUserAnswerList();
				for (Map.Entry<Integer, Object> partt : results.entrySet()) {

					VZyUserAnswer answer = (VZyUserAnswer) partt.getValue();
					ans.add(answer);
				}
				startUserAnswerDownload(ans);
			}
		}
	}

	// Measures every row at its natural size, because measure(0, 0) passes UNSPECIFIED for both
	// sides. It adds the dividers between rows: 3 rows of 50 px with a 2 px divider give 150 + 2 ×
	// 2 = 154 px. The list's layout params must be MarginLayoutParams for the cast below to
	// succeed.
	public void fixListViewHeight(ListView listView) {

		// 如果没有设置数据适配器，则ListView没有子项，返回。
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int index = 0; index < listAdapter.getCount(); index++) {
			View listViewItem = listAdapter.getView(index, null, listView);
			// 计算子项View 的宽高
			listViewItem.measure(0, 0);
			// 计算所有子项的高度和
			totalHeight += listViewItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();

		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);

		listView.setLayoutParams(params);

	}

}
