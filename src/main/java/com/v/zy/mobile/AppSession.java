package com.v.zy.mobile;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.tencent.tauth.Tencent;
import com.v.zy.R;
import com.v.zy.mobile.store.BookCache;
import com.v.zy.mobile.store.MessageCenter;
import com.v.zy.mobile.store.SessionStore;
import com.v.zy.model.RelaxAdvert;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyCatalog;
import com.v.zy.model.VZyChapter;
import com.v.zy.model.VZyGradeList;
import com.v.zy.model.VZyQuestion;
import com.v.zy.model.VZyShareWorkList;
import com.v.zy.model.VZySubjectList;
import com.v.zy.model.VZyTestPaper;
import com.v.zy.model.VZyUser;
import com.v.zy.model.VZyBookVersionList;
import com.v.zy.model.VZyVolumes;
import com.v.zy.model.VZyVolumesList;
import com.v.zy.model.VZyVoteList;
import com.v.zy.request.WaitRequester;
import com.v.zy.request.ZyRequestManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.vwork.comm.request.VHttpRequester;
import org.vwork.utils.base.VParams;

/**
 * The app's session state, read by every screen: the signed-in user (kept across restarts by the
 * SessionStore), base data, the user's book collections, caches, URL bases built from the settings,
 * the app config, the QQ share helper and the one request manager. start() runs once per process,
 * init() when the main screen opens; screens opened before init() close themselves.
 */
public final class AppSession {
	public static Config config;
	public static String serverUrl;
	public static String imageBaseUrl;
	public static String defaultShareUrl;
	public static String recordUrlFormat;
	public static String storageDir;
	public static QqShareHelper qqShareHelper;
	public static final List<String> choiceLabels = Arrays.asList("拍照", "从相册选择");
	/** Key strides of the reading progress: chapter * 100 + answer, view type * 1000 + page. */
	public static final int maxAnswersPerChapter = 100;
	/**
	 * Example: chapter 3, answer 7 gives 307; view type 2, page 5 gives 2005. Answers stay under
	 * 100 and pages under 1000, or keys collide.
	 */
	public static final int viewTypeOffset = 1000;

	/**
	 * Set only by init(), and nothing here sets it back to false.
	 */
	public static boolean initialized;
	public static boolean nativeDialogStyle;
	public static boolean booksLoaded, testPapersLoaded, applyBooksLoaded;
	public static boolean isXiaomi, hasAnswerPermission, useBarCodeSearch, reminderEnabled, offlineEnabled;
	/**
	 * signedIn and the four share flags are reset by setUser when the user changes;
	 * shareRewardPending is not.
	 */
	public static boolean wxRegistered, signedIn, shareRewardPending;
	public static boolean qqShareRewarded, qzoneShareRewarded, wechatShareRewarded, momentsShareRewarded;

	private static ZyRequestManager requestManager;
	private static Tencent tencent;
	private static SessionStore sessionStore;
	/**
	 * clearCache replaces this object, so a caller holding the old cache keeps reading the old
	 * one.
	 */
	private static BookCache bookCache = new BookCache();
	private static MessageCenter messageCenter;
	/**
	 * Always the main screen passed to init(), not the screen on top, despite getCurrentActivity's
	 * name.
	 */
	private static AVUMActivity mainActivity;
	private static RelaxAdvert relaxAdvert;
	private static VZyUser user;
	private static VZyBook currentBook;
	private static VZyChapter currentChapter;
	private static int schoolMode, questionIndex;
	private static final Map<Integer, VZyQuestion> questions = new HashMap<Integer, VZyQuestion>();

	private static VZyGradeList grades;
	private static VZySubjectList subjects;
	private static VZyVolumesList volumes;
	private static VZyBookVersionList bookVersions;
	private static final Map<Long, VZyVolumes> volumesMap = new HashMap<Long, VZyVolumes>();
	/**
	 * Run and dropped by the next setBaseData. One added after the data has loaded waits for the
	 * next load, so callers check isBaseDataLoaded first.
	 */
	private static final List<Runnable> baseDataWaiters = new ArrayList<Runnable>();

	/**
	 * The final maps are cleared and refilled in place, so a held reference stays current. The
	 * maps with setters are swapped for the caller's raw map, which must hold the same key and
	 * value types.
	 */
	private static Map<Long, VZyBook> concernedBooks = new HashMap<Long, VZyBook>();
	private static final Map<Long, VZyBook> subscribedBooks = new HashMap<Long, VZyBook>();
	private static Map<Long, VZyApplyBook> applyBooks = new HashMap<Long, VZyApplyBook>();
	/**
	 * Null until their setters run, like the maps declared on the line after next.
	 */
	private static Map<Long, VZyApplyBook> pendingApplyBooks, finishedApplyBooks;
	private static final Map<Long, VZyBook> uploadingBooks = new HashMap<Long, VZyBook>();
	private static final Map<Long, VZyCatalog> uploadingCatalogs = new HashMap<Long, VZyCatalog>();
	private static final Map<Long, VZyBook> reviewingBooks = new HashMap<Long, VZyBook>();
	private static final Map<Long, VZyBook> approvedBooks = new HashMap<Long, VZyBook>();
	private static final Map<Long, VZyBook> booksWithCatalog = new HashMap<Long, VZyBook>();
	private static final Map<Long, VZyBook> failedBookMap = new HashMap<Long, VZyBook>();
	private static Map<Long, VZyBook> pendingBooks = new HashMap<Long, VZyBook>();
	private static final Map<Long, VZyBook> draftBooks = new HashMap<Long, VZyBook>();
	private static final Map<Long, VZyBook> submittedBooks = new HashMap<Long, VZyBook>();
	private static final Map<Long, VZyBook> helpBookMap = new HashMap<Long, VZyBook>();
	private static final Map<Long, VZyBook> rejectedBooks = new HashMap<Long, VZyBook>();
	private static Map<Long, VZyCatalog> catalogs = new HashMap<Long, VZyCatalog>();
	private static Map<Long, VZyBook> catalogBooks = new HashMap<Long, VZyBook>();
	private static Map<Long, VZyTestPaper> pendingTestPapers = new HashMap<Long, VZyTestPaper>();
	private static Map<Long, VZyTestPaper> uploadedTestPapers = new HashMap<Long, VZyTestPaper>();
	private static Map<Long, VZyBook> collectedBooks, downloadedBooks, recentBooks, localBooks, searchedBooks,
			recommendBooks, uploadedBooks, sharedBooks, ownedBooks;
	private static VZyShareWorkList shareWorks;
	private static VZyVoteList voteList;

	private AppSession() {
	}

	/** Once per process: config and URLs from the settings, the stores, the request manager. */
	static void start(Application app) {
		config = new Config(app);
		serverUrl = app.getString(R.string.server_url);
		// server_url must end with "/": for a base S the images are under S + "images/".
		imageBaseUrl = serverUrl + "images/";
		defaultShareUrl = serverUrl + "html/share/share.php";
		// Filled by String.format with the type first, then the id.
		recordUrlFormat = serverUrl + "html/share/record.php?type=%s&id=%s";
		storageDir = Environment.getExternalStorageDirectory().getPath();
		// Case is ignored in the manufacturer check.
		isXiaomi = "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
		requestManager = new ZyRequestManager(new VParams());
		requestManager.add("h", new VHttpRequester(serverUrl));
		requestManager.add("waitRequester", new WaitRequester(serverUrl, new VParams()));
		tencent = Tencent.createInstance(app.getString(R.string.qq_app_id), app);
		qqShareHelper = new QqShareHelper(tencent);
		// The store is built before the user is loaded from it, so a login survives a restart.
		sessionStore = new SessionStore(app);
		user = sessionStore.loadUser();
	}

	/** Called by the main screen: from now on the other screens may open. */
	public static void init(AVUMActivity main) {
		mainActivity = main;
		// hasMessageCenter() stays false until the main screen has called this.
		messageCenter = new MessageCenter();
		initialized = true;
	}

	public static ZyRequestManager getRequestManager() {
		return requestManager;
	}

	public static Tencent getTencent() {
		return tencent;
	}

	public static SessionStore getSessionStore() {
		return sessionStore;
	}

	public static BookCache getBookCache() {
		return bookCache;
	}

	public static void clearCache() {
		bookCache = new BookCache();
	}

	public static MessageCenter getMessageCenter() {
		return messageCenter;
	}

	public static boolean hasMessageCenter() {
		return messageCenter != null;
	}

	public static boolean hasMainActivity() {
		return mainActivity != null;
	}

	public static AVUMActivity getCurrentActivity() {
		return mainActivity;
	}

	public static VZyUser getUser() {
		return user;
	}

	/**
	 * Also writes the user to the store (null forgets it), so a restart finds the same login. The
	 * day's sign-in and share rewards belong to the user: another user, or none, starts without them.
	 */
	public static void setUser(VZyUser value) {
		// Flags are kept only when the same user id is set again, e.g. on a re-login. A switch to
		// another id, or to or from null, clears them.
		if (user == null || value == null || user.getId() != value.getId()) {
			signedIn = qqShareRewarded = qzoneShareRewarded = wechatShareRewarded = momentsShareRewarded = false;
		}
		user = value;
		// Saved even when the id is unchanged, so the store always holds the latest user object.
		sessionStore.save(value);
	}

	public static boolean isLoggedIn() {
		return user != null;
	}

	public static void setRelaxAdvert(RelaxAdvert advert) {
		relaxAdvert = advert;
	}

	public static boolean isAdAllowed() {
		// Ads need an advert object, its flag present, and the value exactly 1.
		return relaxAdvert != null && relaxAdvert.hasRelaxAdvert() && relaxAdvert.getRelaxAdvert() == 1;
	}

	/** The school picker's mode: 0 none, 1 saves the pick to the user, 2 hands it back, 3 broadcasts it. */
	public static void setSchoolMode(int mode) {
		schoolMode = mode;
	}

	/**
	 * Mode 0, or any value other than 1, 2 or 3, makes all three tests false.
	 */
	public static boolean isUpdateSchoolMode() {
		return schoolMode == 1;
	}

	public static boolean isReturnSchoolMode() {
		return schoolMode == 2;
	}

	public static boolean isPickSchoolMode() {
		return schoolMode == 3;
	}

	public static void setQuestionIndex(int index) {
		questionIndex = index;
	}

	public static Map<Integer, VZyQuestion> getQuestions() {
		return questions;
	}

	public static VZyBook getCurrentBook() {
		return currentBook;
	}

	public static void setCurrentBook(VZyBook book) {
		currentBook = book;
	}

	public static VZyChapter getCurrentChapter() {
		return currentChapter;
	}

	public static void setCurrentChapter(VZyChapter chapter) {
		currentChapter = chapter;
	}

	/** Grades, subjects, volumes and book versions as the server sends them; waiting screens go on. */
	public static void setBaseData(VZyGradeList gradeList, VZySubjectList subjectList, VZyVolumesList volumesList,
			VZyBookVersionList bookVersionList) {
		grades = gradeList;
		subjects = subjectList;
		volumes = volumesList;
		bookVersions = bookVersionList;
		// Rebuilt on each call. A later volume with the same id overwrites an earlier one, and
		// volumesList must not be null.
		volumesMap.clear();
		for (VZyVolumes item : volumesList) {
			volumesMap.put(item.getId(), item);
		}
		// Waiters run synchronously on the caller's thread; one must not call waitForBaseData
		// while running, or the loop fails.
		for (Runnable waiter : baseDataWaiters) {
			waiter.run();
		}
		baseDataWaiters.clear();
	}

	public static boolean isBaseDataLoaded() {
		// Only grades are checked; the other three lists are set in the same call.
		return grades != null;
	}

	public static void waitForBaseData(Runnable callback) {
		baseDataWaiters.add(callback);
	}

	public static VZyGradeList getGrades() {
		return grades;
	}

	public static VZySubjectList getSubjects() {
		return subjects;
	}

	public static VZyVolumesList getVolumes() {
		return volumes;
	}

	/**
	 * Null until setBaseData has run, like the three getters above.
	 */
	public static VZyBookVersionList getBookVersions() {
		return bookVersions;
	}

	public static Map<Long, VZyVolumes> getVolumesMap() {
		return volumesMap;
	}

	public static Map<Long, VZyBook> getConcernedBooks() {
		return concernedBooks;
	}

	public static void setConcernedBooks(Map books) {
		concernedBooks = books;
	}

	public static Map<Long, VZyBook> getSubscribedBooks() {
		return subscribedBooks;
	}

	public static Map<Long, VZyApplyBook> getApplyBooks() {
		return applyBooks;
	}

	public static void setApplyBooks(Map books) {
		applyBooks = books;
	}

	public static Map<Long, VZyApplyBook> getPendingApplyBooks() {
		return pendingApplyBooks;
	}

	public static void setPendingApplyBooks(Map books) {
		pendingApplyBooks = books;
	}

	public static void setFinishedApplyBooks(Map books) {
		finishedApplyBooks = books;
	}

	public static Map<Long, VZyBook> getUploadingBooks() {
		return uploadingBooks;
	}

	public static Map<Long, VZyCatalog> getUploadingCatalogs() {
		return uploadingCatalogs;
	}

	public static Map<Long, VZyBook> getReviewingBooks() {
		return reviewingBooks;
	}

	public static Map<Long, VZyBook> getApprovedBooks() {
		return approvedBooks;
	}

	public static Map<Long, VZyBook> getBooksWithCatalog() {
		return booksWithCatalog;
	}

	public static Map<Long, VZyBook> getFailedBookMap() {
		return failedBookMap;
	}

	public static Map<Long, VZyBook> getPendingBooks() {
		return pendingBooks;
	}

	public static void setPendingBooks(Map books) {
		pendingBooks = books;
	}

	public static Map<Long, VZyBook> getDraftBooks() {
		return draftBooks;
	}

	public static Map<Long, VZyBook> getSubmittedBooks() {
		return submittedBooks;
	}

	public static Map<Long, VZyBook> getHelpBookMap() {
		return helpBookMap;
	}

	public static Map<Long, VZyBook> getRejectedBooks() {
		return rejectedBooks;
	}

	public static Map<Long, VZyCatalog> getCatalogs() {
		return catalogs;
	}

	public static void setCatalogs(Map map) {
		catalogs = map;
	}

	public static Map<Long, VZyBook> getCatalogBooks() {
		return catalogBooks;
	}

	public static void setCatalogBooks(Map map) {
		catalogBooks = map;
	}

	public static Map<Long, VZyTestPaper> getPendingTestPapers() {
		return pendingTestPapers;
	}

	public static void setPendingTestPapers(Map papers) {
		pendingTestPapers = papers;
	}

	public static Map<Long, VZyTestPaper> getUploadedTestPapers() {
		return uploadedTestPapers;
	}

	public static void setUploadedTestPapers(Map papers) {
		uploadedTestPapers = papers;
	}

	public static void setCollectedBooks(Map books) {
		collectedBooks = books;
	}

	public static void setDownloadedBooks(Map books) {
		downloadedBooks = books;
	}

	public static void setRecentBooks(Map books) {
		recentBooks = books;
	}

	public static void setLocalBooks(Map books) {
		localBooks = books;
	}

	public static void setSearchedBooks(Map books) {
		searchedBooks = books;
	}

	public static void setRecommendBooks(Map books) {
		recommendBooks = books;
	}

	public static void setUploadedBooks(Map books) {
		uploadedBooks = books;
	}

	public static void setSharedBooks(Map books) {
		sharedBooks = books;
	}

	public static Map<Long, VZyBook> getOwnedBooks() {
		// Null until setOwnedBooks has run.
		return ownedBooks;
	}

	public static void setOwnedBooks(Map books) {
		ownedBooks = books;
	}

	public static void setShareWorks(VZyShareWorkList works) {
		shareWorks = works;
	}

	public static void setVoteList(VZyVoteList votes) {
		voteList = votes;
	}

	/** The app's fixed facts: kind, name, ids, version, source, from the settings and the package. */
	public static final class Config {
		private final Context context;

		Config(Context context) {
			this.context = context;
		}

		public int getAppType() {
			// Resources are read on every call; nothing is cached.
			return context.getResources().getInteger(R.integer.app_type);
		}

		public int getSourceType() {
			return context.getResources().getInteger(R.integer.source_type);
		}

		public int getUserType() {
			return context.getResources().getInteger(R.integer.user_type);
		}

		public int getVersionType() {
			return context.getResources().getInteger(R.integer.version_type);
		}

		public String getSiteName() {
			return context.getString(R.string.app_name);
		}

		public String getWeChatAppId() {
			return context.getString(R.string.wechat_app_id);
		}

		public int getIconResId() {
			return context.getApplicationInfo().icon;
		}

		public String getVersionName() {
			return packageInfo().versionName;
		}

		public int getVersionCode() {
			return packageInfo().versionCode;
		}

		private android.content.pm.PackageInfo packageInfo() {
			// The app's own package is always installed, so the unchecked rethrow is not expected
			// to fire.
			try {
				return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			} catch (android.content.pm.PackageManager.NameNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
