package stubserver;

/**
 * Request codes by name for the handlers: each constant is named after the ZyRequestManager method
 * that sends it, and its comment names the callers (which the method's name does not always show)
 * and, where it matters, the argument order on the wire. Handlers of these codes answer what
 * those callers read.
 * <p>
 * Paging: callers hand page index and size to the manager's pageIndex and pageSize, so 101414,
 * 101528, 101530, 101532, 101535, 101537 and 101541 carry pageIndex before pageSize, while 101558
 * and 101597 carry pageSize before pageIndex (the manager adds them so).
 */
final class RequestCodes {
	private RequestCodes() {
	}

	static final int FETCH_SOME_BY_ID = 2194; // VZyMyHomeworkActivity (user books), VZyUploadTaskActivity: userId
	static final int UPDATE_USER_PROFILE = 101320; // VZyPersonalInfoActivity sex, nickname, real name; VZySelectLocalSchoolHelper.CompleteListener region/school: user
	static final int FETCH_USER_PROFILE = 101325; // VZyOtherLoginActivity login, VZyGetLoginInfoUtil: user{account, password}
	static final int FOLLOW_USER = 101331; // VZyOtherLoginActivity third-party account lookup (999 unknown, 1003 frozen)
	static final int UNFOLLOW_USER = 101336; // VZyRegisterActivity register: user{account, password}
	static final int SUBMIT_QUESTION = 101352; // VZyQuestionActivity question detail
	static final int FETCH_USER_STATS = 101354; // VZyQuestionListActivity user score; VZyJobSetActivity score (0:VZyUser) and score records (1:VZyScoreRecordList)
	static final int FETCH_LATEST = 101423; // VZySearchListActivity keyword list
	static final int FETCH_BY_ID = 101424; // VZyPracticePageActivity book visit: bookId
	static final int FETCH_ALL = 101428; // VZySearchListActivity add-book keyword list
	static final int FETCH_PAGE_OF_LONG = 101451; // VZyRecentOperateActivity, VZySearchKeywordActivity book lists: 0, page (or offset), pageSize
	static final int FETCH_BY_ID_RANK = 101464; // VZyBookInfoActivity, VZyDowloadAnswerBookInfoActivity, VZyPracticePageActivity, VZyQuestionListActivity: userId, no listener
	static final int FETCH_LAST_BY_ID = 101466; // VZyMessageActivity test paper: bookId
	static final int SUBMIT_ERROR_CORRECTION = 101493; // also VZyAnswerInfoActivity, VZyShowUserAnswerActivity answer-level reports
	static final int FETCH_USER_DETAIL = 101509; // VZyMainActivity (0:boolean), VZyJobSetFragment
	static final int FETCH_USER_SUMMARY = 101510; // VZyQuestionActivity uploader info
	static final int FETCH_BY_KEYWORD = 101524; // InvitationCodeWatcher: invite code -> 0:VZyUser
	static final int FETCH_ADVICE_DETAIL = 101526; // VZyAdviceInfoActivity reply to an advice (a write)
	static final int UPDATE_BOOK = 101548; // VZyAddBookScreenNewActivity suit books: book{sortId}
	static final int FETCH_BY_ID_AND_INT = 101554; // VZyComplainsRequestUtil (VZyReportDialog): complaint id, report type
	static final int SUBMIT_ARTICLE_ACTION_PAGED = 101560; // VZyCompositionInfoActivity first page of article comments
	static final int FETCH_HOT_WORD_LIST = 101563; // VZyMyCompositionActivity hot words: no args
	static final int FETCH_BY_TWO_INTS = 101571; // VZySearchBookSeriesRecommendActivity series: page, pageSize
	static final int FETCH_BY_TWO_IDS = 101573; // VZyBookInfoActivity, VZyDowloadAnswerBookInfoActivity, VZyPracticePageActivity, VZyGetChapterListUtil: bookId, userId
	static final int FETCH_SUBSCRIBE_MESSAGES = 101575; // VZyUserAnswerUploadSActivity user answers: bookId, chapterId
	static final int FETCH_SKILL_COMMENTS = 101582; // VZyCompositionInfoActivity skill comments, first and later pages
	static final int FETCH_ARTICLE_ACTION_PAGED = 101589; // VZyCompositionInfoActivity later pages of article comments
	static final int FETCH_USER_ADVICES = 101590; // ShareInfoManager share texts: userId
	static final int FETCH_ALL_QUESTIONNAIRES = 101591; // VZySearchSummerHWActivity summer activities
	static final int FETCH_UNREAD_REMINDERS = 101593; // VZyShopListActivity items of a recommend: recommendId
	static final int FETCH_UNREAD_QA_COUNTS = 101596; // VZyShopListActivity item page: recommendId
	static final int FETCH_SEARCH_KEYWORDS = 101598; // VZyShopSearchKeywordActivity hot search words
	static final int FETCH_RECOMMENDED_ARTICLES = 101599; // VZyShopFragment categories
	static final int FETCH_HOT_WORDS = 101602; // VZySearchCampaignActivity campaign by id text
	static final int FETCH_INT_RANGE = 101604; // VZySearchCampaignActivity campaign list: page, pageSize
	static final int FETCH_ACTIVITY_PAGE = 101605; // VZyCampaignActivity campaign list: userId, pageIndex, pageSize
	static final int FETCH_BY_IDS_RANGE = 101606; // VZyRelaxedInfoActivity later pages, VZyRelaxedInfoCommentActivity: articleId, userId, pageSize, pageIndex -> 0:RelaxCommentList
	static final int FETCH_RELAX_COMMENTS = 101607; // VZyRelaxedInfoActivity, VZyPhotoAlbumDetailActivity first page: article block, hot, latest, total
	static final int FETCH_RELAX_COMMENT_REPLIES = 101608; // also VZyCompositionInfoActivity with a skill-comment id
	static final int RESHARE_BY_ID = 101615; // VZyRelaxFragment relax data: userId, 1
	static final int SIGN_IN = 101622; // VZyJobSetActivity, VZyJobSetFragment sign-in: userId
}
