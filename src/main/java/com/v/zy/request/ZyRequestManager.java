package com.v.zy.request;

import com.v.zy.model.ACtAtActivity;
import com.v.zy.model.ACtAtTop;
import com.v.zy.model.BCItemAtbCounts;
import com.v.zy.model.BCItemAtbSearchCounts;
import com.v.zy.model.BCItemRecommendCounts;
import com.v.zy.model.RelaxAdvertCounts;
import com.v.zy.model.RelaxAdvertPostCounts;
import com.v.zy.model.RelaxComment;
import com.v.zy.model.RelaxCommentReply;
import com.v.zy.model.RelaxCommentReport;
import com.v.zy.model.RelaxCounts;
import com.v.zy.model.RelaxPraise;
import com.v.zy.model.VZyAdvice;
import com.v.zy.model.VZyAdviceCollection;
import com.v.zy.model.VZyAdvicePraise;
import com.v.zy.model.VZyAnswerAction;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.model.VZyApplyBookList;
import com.v.zy.model.VZyArticle;
import com.v.zy.model.VZyArticleAction;
import com.v.zy.model.VZyArticleSkillAction;
import com.v.zy.model.VZyArticleSkillComment;
import com.v.zy.model.VZyArticleSkillCommentReply;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookComplaints;
import com.v.zy.model.VZyBookComplaintsPraise;
import com.v.zy.model.VZyBookComplaintsReply;
import com.v.zy.model.VZyBookComplaintsReport;
import com.v.zy.model.VZyCatalog;
import com.v.zy.model.VZyCatalogList;
import com.v.zy.model.VZyChapter;
import com.v.zy.model.VZyCity;
import com.v.zy.model.VZyConcern;
import com.v.zy.model.VZyConcernList;
import com.v.zy.model.VZyDeviceCounts;
import com.v.zy.model.VZyErrorCorrection;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyNewSchool;
import com.v.zy.model.VZyPendingQuestion;
import com.v.zy.model.VZyTestPaper;
import com.v.zy.model.VZyTestPaperList;
import com.v.zy.model.VZyProvince;
import com.v.zy.model.VZyQuestion;
import com.v.zy.model.VZyQuestionNaireUser;
import com.v.zy.model.VZySchool;
import com.v.zy.model.VZyShare;
import com.v.zy.model.VZyShareWork;
import com.v.zy.model.VZySort;
import com.v.zy.model.VZyStandardAnswer;
import com.v.zy.model.VZyStatisticsDayList;
import com.v.zy.model.VZyStatisticsUV;
import com.v.zy.model.VZySubscribe;
import com.v.zy.model.VZySubscribeList;
import com.v.zy.model.VZyUser;
import com.v.zy.model.VZyVersion;

import java.util.ArrayList;

import org.vwork.comm.VCommConfig;
import org.vwork.comm.VFilesData;
import org.vwork.comm.request.IVReqTaskListener;
import org.vwork.comm.request.IVRequester;
import org.vwork.comm.request.VReqManager;
import org.vwork.model.VArgsBuilder;
import org.vwork.utils.base.VParams;

/** 
 * 功能描述：请求管理器
 */
public class ZyRequestManager extends VReqManager {
	/**
	 * Forwards each call as a numbered request through the inherited request method, with an
	 * argument list and optional attached files. The order in which arguments are added is part of
	 * each request's contract.
	 */
	private WaitRequester waiter;
	
	public ZyRequestManager() {
		super();
	}
	
	public ZyRequestManager(VParams params) {
		super(params);
		// This writes into the caller's params object after the superclass has received it. The
		// caller's object therefore also carries the timeout of 4 afterwards.
		params.set(VCommConfig.REQUEST_TIME_OUT, 4);
	}
	
	@Override
	public void add(String key, IVRequester requester) {
		super.add(key, requester);
		
		// Only the exact key "waitRequester" is captured. The cast throws ClassCastException if
		// that key is registered with a requester that is not a WaitRequester. A null key throws
		// NullPointerException here, after super.add has already run.
		if (key.equals("waitRequester")) {
			this.waiter = (WaitRequester) requester;
		}
	}

	/** 
	 * 功能描述：把参数转交给已注册的等待请求器（未注册时忽略）
	 * @param args
	 */
	public void sendWaitArgs(WaitArgs args) {
		// Does nothing until a requester has been registered under "waitRequester", so args sent
		// before that are dropped.
		if (waiter != null) waiter.handleWaitArgs(args);
	}
	
	/** 
	 * 功能描述：获取配置
	 * @param sid
	 * @param listener
	 */
	public void fetchConfig(String sid, IVReqTaskListener listener) {
		// Sends no arguments and no files, only the sid.
		request(sid, 101314, null, null, listener);
	}
	
	/** 
	 * 功能描述：查询省
	 * @param sid
	 * @param province
	 * @param listener
	 */
	public void fetchProvinceDetail(String sid, VZyProvince province, IVReqTaskListener listener) {
		request(sid, 101315, new VArgsBuilder().add(province), null, listener);
	}
	
	/** 
	 * 功能描述：查询市
	 * @param sid
	 * @param city
	 * @param listener
	 */
	public void fetchCityDetail(String sid, VZyCity city, IVReqTaskListener listener) {
		request(sid, 101316, new VArgsBuilder().add(city), null, listener);
	}
	
	/** 
	 * 功能描述：获取年级用书
	 * @param sid
	 * @param grade
	 * @param userId
	 * @param listener
	 */
	public void fetchGradeBooks(String sid, VZyGrade grade, long userId, IVReqTaskListener listener) {
		request(sid, 101454, new VArgsBuilder().add(grade).add(userId), null, listener);
	}
	
	/** 
	 * 功能描述：按关键字检索
	 * @param sid
	 * @param keyword
	 * @param listener
	 */
	public void fetchByKeyword(String sid, String keyword, IVReqTaskListener listener) {
		request(sid, 101524, new VArgsBuilder().add(keyword), null, listener);
	}
	
	/** 
	 * 功能描述：提交新学校
	 * @param sid
	 * @param newSchool
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void submitNewSchool(String sid, VZyNewSchool newSchool, int pageIndex, int pageSize, IVReqTaskListener listener) {
		request(sid, 101568, new VArgsBuilder().add(newSchool).add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：更新用户信息
	 * @param sid
	 * @param user
	 * @param headPortrait
	 * @param listener
	 */
	public void updateUserInfo(String sid, VZyUser user, String headPortrait, IVReqTaskListener listener) {
		// The head photo file comes from the user object, not from the headPortrait argument. It
		// is attached whenever the user has one, in both branches below.
		VFilesData filesData = new VFilesData();
		if (user.hasHeadPortrait())
			filesData.add("head_photo", user.getHeadPortrait());
		
		// A null headPortrait throws NullPointerException here. An empty string sends only the
		// user; any other value is added as a second argument.
		if (headPortrait.equals(""))
		    request(sid, 101319, new VArgsBuilder().add(user), filesData, listener);
		else
			request(sid, 101319, new VArgsBuilder().add(user).add(headPortrait), filesData, listener);
	}
	
	/** 
	 * 功能描述：修改用户资料（性别、昵称、真实姓名、地区学校）
	 * @param sid
	 * @param user
	 * @param listener
	 */
	public void updateUserProfile(String sid, VZyUser user, IVReqTaskListener listener) {
		request(sid, 101320, new VArgsBuilder().add(user), null, listener);
	}
	
	/** 
	 * 功能描述：查询用户信息
	 * @param sid
	 * @param user
	 * @param listener
	 */
	public void fetchUserDetail(String sid, VZyUser user, IVReqTaskListener listener) {
		request(sid, 101509, new VArgsBuilder().add(user), null, listener);
	}
	
	/** 
	 * 功能描述：上传教材书目
	 * @param sid
	 * @param book
	 * @param listener
	 */
	public void uploadBook(String sid, VZyBook book, IVReqTaskListener listener) {
		request(sid, 101322, new VArgsBuilder().add(book), null, listener);
	}
	
	/** 
	 * 功能描述：提交问题
	 * @param sid
	 * @param question
	 * @param user
	 * @param listener
	 */
	public void submitQuestionAnswer(String sid, VZyQuestion question, VZyUser user, IVReqTaskListener listener) {
		request(sid, 101328, new VArgsBuilder().add(question).add(user), null, listener);
	}
	
	/** 
	 * 功能描述：用户关注
	 * @param sid
	 * @param user
	 * @param listener
	 */
	public void followUser(String sid, VZyUser user, IVReqTaskListener listener) {
		request(sid, 101331, new VArgsBuilder().add(user), null, listener);
	}
	
	/** 
	 * 功能描述：取消关注用户
	 * @param sid
	 * @param user
	 * @param listener
	 */
	public void unfollowUser(String sid, VZyUser user, IVReqTaskListener listener) {
		request(sid, 101336, new VArgsBuilder().add(user), null, listener);
	}
	
	/** 
	 * 功能描述：检查新版本
	 * @param sid
	 * @param version
	 * @param listener
	 */
	public void checkVersion(String sid, VZyVersion version, IVReqTaskListener listener) {
		request(sid, 2035, new VArgsBuilder().add(version), null, listener);
	}
	
	/** 
	 * 功能描述：分享信息
	 * @param sid
	 * @param share
	 * @param user
	 * @param listener
	 */
	public void shareWithUser(String sid, VZyShare share, VZyUser user, IVReqTaskListener listener) {
		request(sid, 101350, new VArgsBuilder().add(share).add(user), null, listener);
	}
	
	/** 
	 * 功能描述：查询用户统计信息
	 * @param sid
	 * @param user
	 * @param listener
	 */
	public void fetchUserStats(String sid, VZyUser user, IVReqTaskListener listener) {
		request(sid, 101354, new VArgsBuilder().add(user), null, listener);
	}
	
	/** 
	 * 功能描述：提交上架申请
	 * @param sid
	 * @param applyBook
	 * @param listener
	 */
	public void submitBookApplication(String sid, VZyApplyBook applyBook, IVReqTaskListener listener) {
		// Cover and CIP are read into the file list first and cleared on the object afterwards.
		// Reversing the order would lose them. The caller's applyBook comes back with both fields
		// null.
		VFilesData filesData = new VFilesData();
		if (applyBook.hasCoverPhoto())
			filesData.add("cover_photo", applyBook.getCoverPhoto());
		
		if (applyBook.hasCip())
			filesData.add("cip_photo", applyBook.getCip());
		
		// Clearing keeps the photo values only in the file parts and out of the serialized
		// applyBook argument.
		applyBook.setCoverPhoto(null);
		applyBook.setCip(null);
		
		request(sid, 101557, new VArgsBuilder().add(applyBook), filesData, listener);
	}
	
	/** 
	 * 功能描述：更新头像等
	 * @param sid
	 * @param user
	 * @param headPortrait
	 * @param listener
	 */
	public void updateUserAvatar(String sid, VZyUser user, String headPortrait, IVReqTaskListener listener) {
		VFilesData filesData = new VFilesData();
		// Null and empty paths both mean no head photo part. Unlike updateUserInfo, the user's own
		// head portrait is never attached.
		if (headPortrait != null && !"".equals(headPortrait))
			filesData.add("head_photo", headPortrait);
		
		request(sid, 101566, new VArgsBuilder().add(user), filesData, listener);
	}
	
	/** 
	 * 功能描述：重新提交上传书申请
	 * @param sid
	 * @param applyBook
	 * @param listener
	 */
	public void resubmitBookApplication(String sid, VZyApplyBook applyBook, IVReqTaskListener listener) {
		// Same order as submitBookApplication: copy the files out first, then clear the fields.
		// The caller's object is mutated.
		VFilesData filesData = new VFilesData();
		if (applyBook.hasCoverPhoto())
			filesData.add("cover_photo", applyBook.getCoverPhoto());
		
		if (applyBook.hasCip())
			filesData.add("cip_photo", applyBook.getCip());
		
		applyBook.setCoverPhoto(null);
		applyBook.setCip(null);
		
		request(sid, 101517, new VArgsBuilder().add(applyBook), filesData, listener);
	}
	
	/** 
	 * 功能描述：提交一条留言
	 * @param sid
	 * @param advice
	 * @param listener
	 */
	public void submitAdvice(String sid, VZyAdvice advice, IVReqTaskListener listener) {
		request(sid, 101365, new VArgsBuilder().add(advice), null, listener);
	}
	
	/** 
	 * 功能描述：获取留言详情
	 * @param sid
	 * @param advice
	 * @param listener
	 */
	public void fetchAdviceDetail(String sid, VZyAdvice advice, IVReqTaskListener listener) {
		request(sid, 101526, new VArgsBuilder().add(advice), null, listener);
	}
	
	/** 
	 * 功能描述：留言点赞
	 * @param sid
	 * @param advicePraise
	 * @param listener
	 */
	public void praiseAdvice(String sid, VZyAdvicePraise advicePraise, IVReqTaskListener listener) {
		request(sid, 101531, new VArgsBuilder().add(advicePraise), null, listener);
	}
	
	/** 
	 * 功能描述：留言收藏
	 * @param sid
	 * @param adviceCollection
	 * @param listener
	 */
	public void collectAdvice(String sid, VZyAdviceCollection adviceCollection, IVReqTaskListener listener) {
		request(sid, 101527, new VArgsBuilder().add(adviceCollection), null, listener);
	}
	
	/** 
	 * 功能描述：留言取消收藏
	 * @param sid
	 * @param adviceCollection
	 * @param listener
	 */
	public void cancelAdviceCollection(String sid, VZyAdviceCollection adviceCollection, IVReqTaskListener listener) {
		request(sid, 101529, new VArgsBuilder().add(adviceCollection), null, listener);
	}
	
	/** 
	 * 功能描述：绑定教材设备
	 * @param sid
	 * @param book
	 * @param userId
	 * @param pushId
	 * @param listener
	 */
	public void bindBookDevice(String sid, VZyBook book, long userId, String pushId, IVReqTaskListener listener) {
		// Overwrites the caller's book device with pushId and always sets device type 0 before
		// sending.
		book.setDevice(pushId);
		book.setDeviceType(0);
		
		// Argument order is book, then userId.
		VArgsBuilder argsBuilder = new VArgsBuilder().add(book);
		argsBuilder.add(userId);
		request(sid, 101580, argsBuilder, null, listener);
	}
	
	/** 
	 * 功能描述：书详情
	 * @param sid
	 * @param book
	 * @param listener
	 */
	public void fetchBookDetail(String sid, VZyBook book, IVReqTaskListener listener) {
		request(sid, 101426, new VArgsBuilder().add(book), null, listener);
	}

	/** 
	 * 功能描述：关注老师
	 * @param sid
	 * @param concern
	 * @param listener
	 */
	public void addConcern(String sid, VZyConcern concern, IVReqTaskListener listener) {
		request(sid, 101398, new VArgsBuilder().add(concern), null, listener);
	}

	/** 
	 * 功能描述：取消关注
	 * @param sid
	 * @param concern
	 * @param listener
	 */
	public void removeConcern(String sid, VZyConcern concern, IVReqTaskListener listener) {
		request(sid, 101399, new VArgsBuilder().add(concern), null, listener);
	}
	
	/** 
	 * 功能描述：提交标准答案
	 * @param sid
	 * @param standardAnswer
	 * @param listener
	 */
	public void submitStandardAnswer(String sid, VZyStandardAnswer standardAnswer, IVReqTaskListener listener) {
		request(sid, 101405, new VArgsBuilder().add(standardAnswer), null, listener);
	}
	
	/** 
	 * 功能描述：查询个人概要信息，是某个个人的总和统计
	 * @param sid
	 * @param user
	 * @param listener
	 */
	public void fetchUserSummary(String sid, VZyUser user, IVReqTaskListener listener) {
		request(sid, 101510, new VArgsBuilder().add(user), null, listener);
	}
	
	/** 
	 * 功能描述：查询问题
	 * @param pageIndex
	 * @param pageSize
	 * @param sid
	 * @param listener
	 */
	public void fetchPageByRange(int pageIndex, int pageSize, String sid, IVReqTaskListener listener) {
		request(sid, 101414, new VArgsBuilder().add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：获取留言列表
	 * @param pageIndex
	 * @param pageSize
	 * @param schoolId
	 * @param sid
	 * @param listener
	 */
	public void fetchPagedByIdRange(int pageIndex, int pageSize, long schoolId, String sid, IVReqTaskListener listener) {
		// schoolId goes first, before the paging values, even though it is the third parameter.
		request(sid, 101530, new VArgsBuilder().add(schoolId).add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：分页查询用户收藏的留言
	 * @param pageIndex
	 * @param pageSize
	 * @param schoolId
	 * @param userId
	 * @param sid
	 * @param listener
	 */
	public void fetchPagedByTwoIds(int pageIndex, int pageSize, long schoolId, long userId, 
			String sid, IVReqTaskListener listener) {
		// Order is schoolId, pageIndex, pageSize, userId. It does not follow the parameter order.
		request(sid, 101532, new VArgsBuilder().add(schoolId).add(pageIndex).add(pageSize).add(userId), 
				null, listener);
	}
	
	/** 
	 * 功能描述：获取最新公告
	 * @param sid
	 * @param listener
	 */
	public void fetchLatest(String sid, IVReqTaskListener listener) {
		request(sid, 101423, null, null, listener);
	}
	
	/** 
	 * 功能描述：查询最近发生过的答疑如果有的话
	 * @param sid
	 * @param listener
	 */
	public void fetchRecent(String sid, IVReqTaskListener listener) {
		request(sid, 101562, null, null, listener);
	}
	
	/** 
	 * 功能描述：根据id查询公告
	 * @param sid
	 * @param id
	 * @param listener
	 */
	public void fetchById(String sid, long id, IVReqTaskListener listener) {
		request(sid, 101424, new VArgsBuilder().add(id), null, listener);
	}
	
	/** 
	 * 功能描述：查询所有公告
	 * @param sid
	 * @param listener
	 */
	public void fetchAll(String sid, IVReqTaskListener listener) {
		request(sid, 101428, null, null, listener);
	}
	
	/** 
	 * 功能描述：绑定学习考试
	 * @param book
	 * @param userId
	 * @param sid 
	 * @param device
	 * @param listener
	 */
	public void bindBookDeviceWithId(VZyBook book, long userId, String sid, String device, IVReqTaskListener listener) {
		// Same mutation as bindBookDevice. The device type is forced to 0.
		book.setDevice(device);
		book.setDeviceType(0);
		
		VArgsBuilder argsBuilder = new VArgsBuilder().add(book);
		argsBuilder.add(userId);
		request(sid, 101436, argsBuilder, null, listener);
	}
	
	/** 
	 * 功能描述：加盟学校,此方法可以用于单个加盟和批量加盟
	 * @param school
	 * @param preUser
	 * @param sid
	 * @param listener
	 */
	public void joinSchool(VZySchool school, VZyUser preUser, String sid, IVReqTaskListener listener) {
		request(sid, 101439, new VArgsBuilder().add(school).add(preUser), null, listener);
	}
	
	/** 
	 * 功能描述：根据学校id查询这个学校（班级）的成员
	 * @param sid
	 * @param id
	 * @param listener
	 */
	public void fetchMembersById(String sid, long id, IVReqTaskListener listener) {
		request(sid, 101449, new VArgsBuilder().add(id), null, listener);
	}
	
	/** 
	 * 功能描述：根据某个id统计该id（班级）人数
	 * @param sid
	 * @param id
	 * @param listener
	 */
	public void fetchCountById(String sid, long id, IVReqTaskListener listener) {
		request(sid, 101450, new VArgsBuilder().add(id), null, listener);
	}
	
	/** 
	 * 功能描述：分页获取某个学校或班级的详细信息
	 * 根据某个id查询该班级的基本信息 
	 * @param sid 
	 * @param id
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void fetchPageOfLong(String sid, long id, int pageIndex, int pageSize, IVReqTaskListener listener) {
		request(sid, 101451, new VArgsBuilder().add(id)
				.add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：根据答疑id删除答疑
	 * @param sid
	 * @param id
	 * @param listener
	 */
	public void deleteById(String sid, long id, IVReqTaskListener listener) {
		request(sid, 101457, new VArgsBuilder().add(id), null, listener);
	}
	
	/** 
	 * 功能描述：根据答疑id关闭答疑
	 * @param sid
	 * @param id
	 * @param listener
	 */
	public void closeById(String sid, long id, IVReqTaskListener listener) {
		request(sid, 101460, new VArgsBuilder().add(id), null, listener);
	}
	
	/** 
	 * 功能描述：提交目录题答案
	 * @param sid
	 * @param profileId
	 * @param catalog
	 * @param catalogAnswers
	 * @param imageCount 为-1时不提交
	 * @param listener
	 */
	public void uploadCatalogAnswers(String sid, int profileId, VZyCatalog catalog, ArrayList<String> catalogAnswers, int imageCount, IVReqTaskListener listener) {
		// Order here is catalog, then profileId, then the optional imageCount.
		// uploadTestPaperAnswers puts profileId first.
		VArgsBuilder argsBuilder = new VArgsBuilder();
		argsBuilder.add(catalog);
		argsBuilder.add(profileId);
		
		// -1 is the only value that omits imageCount. Any other value, including 0, is sent.
		if (imageCount != -1)
			argsBuilder.add(imageCount);
		
		VFilesData filesData = new VFilesData();
		// A null list and an empty list both send no file parts. Parts are named by index: three
		// answers give answer_file0, answer_file1 and answer_file2.
		if (catalogAnswers != null) {
			for (int i = 0; i < catalogAnswers.size(); i ++) {
				filesData.add("answer_file" + i, catalogAnswers.get(i));
			}
		}
		
		request(sid, 101579, argsBuilder, filesData, listener);
	}
	
	/** 
	 * 功能描述：查询用户排名信息
	 * @param sid
	 * @param user
	 * @param listener
	 */
	public void fetchUserRank(String sid, VZyUser user, IVReqTaskListener listener) {
		request(sid, 101463, new VArgsBuilder().add(user), null, listener);
	}
	
	/** 
	 * 功能描述：根据id查询排名
	 * @param sid
	 * @param id
	 * @param listener
	 */
	public void fetchByIdRank(String sid, long id, IVReqTaskListener listener) {
		request(sid, 101464, new VArgsBuilder().add(id), null, listener);
	}
	
	/**
	 * 分页查询用户或班级历史作业本
	 * 分页查询老师的存档试卷或用户提交的答案 
	 * @param sid
	 * @param id
	 * @param listener
	 */
	public void fetchLastById(String sid, long id, IVReqTaskListener listener) {
		request(sid, 101466, new VArgsBuilder().add(id), null, listener);
	}
	
	/** 
	 * 功能描述：批量提交上架申请，（用于扫描老详情功能获取到的用户历史扫描数据）
	 * 提交一个扫描历史列表，方便缓存
	 * @param sid
	 * @param applyBookList
	 * @param listener
	 */
	public void submitBookApplicationList(String sid, VZyApplyBookList applyBookList, IVReqTaskListener listener) {
		request(sid, 2177, new VArgsBuilder().add(applyBookList), null, listener);
	}
	
	/** 
	 * 功能描述：学生提交作业本
	 * 学生提交目录题答案，用于检测是否偷换答案（id，List<catalog>） 
	 * @param sid
	 * @param catalogList
	 * @param listener
	 */
	public void submitCatalogList(String sid, VZyCatalogList catalogList, IVReqTaskListener listener) {
		request(sid, 101522, new VArgsBuilder().add(catalogList), null, listener);
	}
	
	/** 
	 * 功能描述：提交错题订正答案
	 * @param sid
	 * @param errorCorrection
	 * @param listener
	 */
	public void submitErrorCorrection(String sid, VZyErrorCorrection errorCorrection, IVReqTaskListener listener) {
		request(sid, 101493, new VArgsBuilder().add(errorCorrection), null, listener);
	}
	
	/** 
	 * 功能描述：更新错题订正记录
	 * @param sid
	 * @param errorCorrection
	 * @param listener
	 */
	public void updateErrorCorrection(String sid, VZyErrorCorrection errorCorrection, IVReqTaskListener listener) {
		request(sid, 101556, new VArgsBuilder().add(errorCorrection), null, listener);
	}
	
	/** 
	 * 功能描述：查询老师或学生的每日作业
	 * @param sid
	 * @param id
	 * @param listener
	 */
	public void fetchSomeById(String sid, long id, IVReqTaskListener listener) {
		request(sid, 2194, new VArgsBuilder().add(id), null, listener);
	}
	
	/** 
	 * 功能描述：上传提问素材中的方案录音及其正文
	 * @param sid 
	 * @param chapter
	 * @param listener
	 */
	public void uploadChapter(String sid, VZyChapter chapter, IVReqTaskListener listener) {
		request(sid, 101323, new VArgsBuilder().add(chapter), null, listener);
	}
	
	/** 
	 * 功能描述：仅提交一次性提问草稿
	 * @param sid
	 * @param pendingQuestion
	 * @param localFilePath
	 * @param localFilePath2 第一个文件为空时作为qf1提交
	 * @param listener
	 */
	public void uploadPendingQuestion(String sid, VZyPendingQuestion pendingQuestion, String localFilePath, String localFilePath2, IVReqTaskListener listener) {
		// Files always fill qf1 before qf2. Only the second path given yields a single qf1. Both
		// null yields no files.
		VFilesData filesData = new VFilesData();
		if (localFilePath != null)
			filesData.add("qf1", localFilePath);
		
		if (localFilePath2 != null) {
			// Without this branch a lone second file would go up as qf2 with no qf1.
			if (localFilePath == null)
				filesData.add("qf1", localFilePath2);
			else
				filesData.add("qf2", localFilePath2);
		}
		
		request(sid, 101324, new VArgsBuilder().add(pendingQuestion), filesData, listener);
	}
	
	/** 
	 * 功能描述：测题正式提交时的草稿提交
	 * @param sid
	 * @param pendingQuestion
	 * @param localFilePath
	 * @param localFilePath2 第一个文件为空时作为qf1提交
	 * @param listener
	 */
	public void submitPendingQuestionFinal(String sid, VZyPendingQuestion pendingQuestion, String localFilePath, String localFilePath2, IVReqTaskListener listener) {
		// Same qf1/qf2 rule as uploadPendingQuestion, sent under a different request number.
		VFilesData filesData = new VFilesData();
		if (localFilePath != null)
			filesData.add("qf1", localFilePath);
		
		if (localFilePath2 != null) {
			if (localFilePath == null)
				filesData.add("qf1", localFilePath2);
			else
				filesData.add("qf2", localFilePath2);
		}
		
		request(sid, 101344, new VArgsBuilder().add(pendingQuestion), filesData, listener);
	}
	
	/** 
	 * 功能描述：根据userId获取personProfile中的userId和schoolId
	 * @param sid
	 * @param user
	 * @param listener
	 */
	public void fetchUserProfile(String sid, VZyUser user, IVReqTaskListener listener) {
		request(sid, 101325, new VArgsBuilder().add(user), null, listener);
	}
	
	/** 
	 * 功能描述：本地存档或直接提交作业（已是空作业且无提问草稿）也提交到服务器存档
	 * @param sid
	 * @param question
	 * @param listener
	 */
	public void submitQuestion(String sid, VZyQuestion question, IVReqTaskListener listener) {
		request(sid, 101352, new VArgsBuilder().add(question), null, listener);
	}
	
	/** 
	 * 功能描述：订正提交或重新开始作业也提交到服务器
	 * @param sid
	 * @param question
	 * @param listener
	 */
	public void updateQuestion(String sid, VZyQuestion question, IVReqTaskListener listener) {
		request(sid, 101379, new VArgsBuilder().add(question), null, listener);
	}
	
	/** 
	 * 功能描述：获取信息流
	 * @param sid
	 * @param user
	 * @param listener
	 */
	public void fetchUserFeed(String sid, VZyUser user, IVReqTaskListener listener) {
		request(sid, 101382, new VArgsBuilder().add(user), null, listener);
	}
	
	/** 
	 * 功能描述：提交目录题文件和目录题答案
	 * @param sid
	 * @param catalog
	 * @param files
	 * @param listener
	 */
	public void uploadCatalogFiles(String sid, VZyCatalog catalog, String[] files, IVReqTaskListener listener) {
		// A null files array throws NullPointerException in the loop below. An empty array sends
		// no parts. Names run catalog_file0, catalog_file1 and so on, in array order.
		VFilesData filesData = new VFilesData();
		
		int i = 0;
		for (String file : files) {
			filesData.add("catalog_file" + i, file);
			
			i ++;
		}
		request(sid, 101376, new VArgsBuilder().add(catalog), filesData, listener);
	}
	
	/** 
	 * 功能描述：提交测试答案
	 * @param sid
	 * @param profileId
	 * @param pendingTestPaper
	 * @param testPaperAnswers
	 * @param imageCount 为-1时不提交
	 * @param listener
	 */
	public void uploadTestPaperAnswers(String sid, int profileId, VZyTestPaper pendingTestPaper, ArrayList<String> testPaperAnswers, int imageCount, IVReqTaskListener listener) {
		// Order is profileId, then pendingTestPaper, then the optional imageCount. This is the
		// reverse of the first two in uploadCatalogAnswers.
		VArgsBuilder argsBuilder = new VArgsBuilder();
		argsBuilder.add(profileId);
		argsBuilder.add(pendingTestPaper);
		
		// As in uploadCatalogAnswers, only -1 omits imageCount.
		if (imageCount != -1)
			argsBuilder.add(imageCount);
		
		VFilesData filesData = new VFilesData();
		// Uses the same answer_file0, answer_file1 naming as uploadCatalogAnswers.
		if (testPaperAnswers != null) {
			for (int i = 0; i < testPaperAnswers.size(); i ++) {
				filesData.add("answer_file" + i, testPaperAnswers.get(i));
			}
		}
		
		request(sid, 101475, argsBuilder, filesData, listener);
	}
	
	/** 
	 * 功能描述：老师查询一个月（可换）的作业完成情况
	 * @param sid
	 * @param id
	 * @param listener
	 */
	public void fetchMonthlyWorkStats(String sid, long id, IVReqTaskListener listener) {
		request(sid, 101481, new VArgsBuilder().add(id), null, listener);
	}
	
	/** 
	 * 功能描述：老师查询一个月（可换）的某一天（或某天范围）的作业完成情况
	 * @param sid
	 * @param id
	 * @param listener
	 */
	public void fetchDailyWorkStats(String sid, long id, IVReqTaskListener listener) {
		request(sid, 101482, new VArgsBuilder().add(id), null, listener);
	}
	
	/** 
	 * 功能描述：学生提交测试
	 * @param sid
	 * @param pendingTestPaperList
	 * @param listener
	 */
	public void submitTestPaperList(String sid, VZyTestPaperList pendingTestPaperList, IVReqTaskListener listener) {
		request(sid, 101492, new VArgsBuilder().add(pendingTestPaperList), null, listener);
	}
	
	/** 
	 * 功能描述：根据班级id查询答疑详情
	 * @param sid
	 * @param id 
	 * @param listener
	 */
	public void fetchClassQaDetail(String sid, long id, IVReqTaskListener listener) {
		request(sid, 101516, new VArgsBuilder().add(id), null, listener);
	}
	
	/** 
	 * 功能描述：查询答疑数量
	 * @param sid
	 * @param id
	 * @param listener
	 */
	public void fetchQaCount(String sid, long id, IVReqTaskListener listener) {
		request(sid, 101520, new VArgsBuilder().add(id), null, listener);
	}
	
	/** 
	 * 功能描述：获取某用户发起的答疑或答疑消息
	 * @param sid
	 * @param pageIndex
	 * @param pageSize
	 * @param id
	 * @param listener
	 */
	public void fetchRangeByLong(String sid, int pageIndex, int pageSize, long id, IVReqTaskListener listener) {
		// id is sent before the paging values, although it is the last parameter.
		request(sid, 101528, new VArgsBuilder().add(id).add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：更新界面
	 * @param sid
	 * @param id
	 * @param listener
	 */
	public void fetchRefreshData(String sid, long id, IVReqTaskListener listener) {
		request(sid, 101533, new VArgsBuilder().add(id), null, listener);
	}
	
	/** 
	 * 功能描述：根据id逆序分页获取
	 * @param sid
	 * @param id
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void fetchPageOfId(String sid, long id, int pageIndex, int pageSize, IVReqTaskListener listener) {
		request(sid, 101535, new VArgsBuilder().add(id).add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：获取所有数据
	 * @param sid
	 * @param listener
	 */
	public void fetchAllNoArgs(String sid, IVReqTaskListener listener) {
		// Sends an empty argument builder rather than null.
		request(sid, 101534, new VArgsBuilder(), null, listener);
	}

	/** 
	 * 功能描述：提交教辅文章成绩
	 * @param sid
	 * @param workSubmitList
	 * @param scoreLevel
	 * @param listener
	 */
	public void shareWork(String sid, VZyShareWork workSubmitList, int scoreLevel, IVReqTaskListener listener) {
		request(sid, 101536, new VArgsBuilder().add(workSubmitList).add(scoreLevel), null, listener);
	}
	
	/** 
	 * 功能描述：提交教辅文章吐槽
	 * @param sid
	 * @param bookComplaints
	 * @param listener
	 */
	public void submitComplaint(String sid, VZyBookComplaints bookComplaints, IVReqTaskListener listener) {
		request(sid, 101538, new VArgsBuilder().add(bookComplaints), null, listener);
	}
	
	/** 
	 * 功能描述：分页查询教辅文章吐槽
	 * @param sid
	 * @param bookId
	 * @param pageIndex
	 * @param pageSize
	 * @param userId
	 * @param listener
	 */
	public void fetchComplaintsPage(String sid, long bookId, int pageIndex, int pageSize, long userId, IVReqTaskListener listener) {
		request(sid, 101537, new VArgsBuilder().add(bookId).add(pageIndex).add(pageSize).add(userId), null, listener);
	}
	
	/** 
	 * 功能描述：教辅文章吐槽点赞
	 * @param sid
	 * @param bookComplaintsPraise
	 * @param listener
	 */
	public void praiseComplaint(String sid, VZyBookComplaintsPraise bookComplaintsPraise, IVReqTaskListener listener) {
		request(sid, 101539, new VArgsBuilder().add(bookComplaintsPraise), null, listener);
	}
	
	/** 
	 * 功能描述：教辅文章吐槽回复
	 * @param sid
	 * @param bookComplaintsReply
	 * @param listener
	 */
	public void replyComplaint(String sid, VZyBookComplaintsReply bookComplaintsReply, IVReqTaskListener listener) {
		request(sid, 101540, new VArgsBuilder().add(bookComplaintsReply), null, listener);
	}
	
	/** 
	 * 功能描述：教辅文章吐槽回复
	 * @param sid
	 * @param complaintsId
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void fetchComplaintReplies(String sid, long complaintsId, int pageIndex, int pageSize, IVReqTaskListener listener) {
		request(sid, 101541, new VArgsBuilder().add(complaintsId).add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：教辅文章吐槽举报
	 * @param sid
	 * @param bookComplaintsReport
	 * @param listener
	 */
	public void reportComplaint(String sid, VZyBookComplaintsReport bookComplaintsReport, IVReqTaskListener listener) {
		request(sid, 101542, new VArgsBuilder().add(bookComplaintsReport), null, listener);
	}
	
	/** 
	 * 功能描述：根据条件分页获取我的关注
	 * @param sid
	 * @param concernList
	 * @param listener
	 */
	public void submitConcernList(String sid, VZyConcernList concernList, IVReqTaskListener listener) {
		request(sid, 101544, new VArgsBuilder().add(concernList), null, listener);
	}
	
	/** 
	 * 功能描述：统计日访问
	 * @param sid
	 * @param statisticsUV
	 * @param listener
	 */
	public void submitStatisticsUV(String sid, VZyStatisticsUV statisticsUV, IVReqTaskListener listener) {
		request(sid, 101545, new VArgsBuilder().add(statisticsUV), null, listener);
	}
	
	/** 
	 * 功能描述：提交一个文章榜列表
	 * @param sid
	 * @param statisticsDayList
	 * @param listener
	 */
	public void submitDayStatistics(String sid, VZyStatisticsDayList statisticsDayList, IVReqTaskListener listener) {
		request(sid, 101546, new VArgsBuilder().add(statisticsDayList), null, listener);
	}
	
	/** 
	 * 功能描述：分页获取文章榜
	 * @param sid
	 * @param zySort
	 * @param pageIndex
	 * @param pageSize
	 * @param userId
	 * @param device
	 * @param listener
	 */
	public void submitSortWithDevice(String sid, VZySort zySort, int pageIndex, int pageSize, long userId, String device, IVReqTaskListener listener) {
		// Mutates the caller's zySort: it takes the given device and always device type 0.
		zySort.setDevice(device);
		zySort.setDeviceType(0);
		request(sid, 101549, new VArgsBuilder().add(zySort).add(pageIndex).add(pageSize).add(userId), null, listener);
	}
	
	/** 
	 * 功能描述：按定义查询
	 * @param sid
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void fetchByTwoInts(String sid, int pageIndex, int pageSize, IVReqTaskListener listener) {		
		request(sid, 101571, new VArgsBuilder().add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：按关键字范围检索型号或简介
	 * @param sid
	 * @param keyword
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void fetchByStringRange(String sid, String keyword, int pageIndex, int pageSize, IVReqTaskListener listener) {		
		request(sid, 101553, new VArgsBuilder().add(keyword).add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：更新已上架教务
	 * @param sid
	 * @param zyBook
	 * @param listener
	 */
	public void updateBook(String sid, VZyBook zyBook, IVReqTaskListener listener) {
		request(sid, 101548, new VArgsBuilder().add(zyBook), null, listener);
	}

	/** 
	 * 功能描述：对吐槽（吐槽回复）举报评论
	 * @param sid
	 * @param complaintsId
	 * @param reportedCommentId
	 * @param listener
	 */
	public void fetchByIdAndInt(String sid, long complaintsId, int reportedCommentId, IVReqTaskListener listener) {		
		request(sid, 101554, new VArgsBuilder().add(complaintsId).add(reportedCommentId), null, listener);
	}
	
	/** 
	 * 功能描述：删除用户已上架的书
	 * @param sid
	 * @param bookId
	 * @param myUserId
	 * @param deletedReason
	 * @param deleteType
	 * @param listener
	 */
	public void fetchByIdsAndText(String sid, long bookId, long myUserId, String deletedReason, int deleteType, IVReqTaskListener listener) {		
		// Order is bookId, myUserId, deletedReason, deleteType, matching the parameters.
		request(sid, 101555, new VArgsBuilder().add(bookId).add(myUserId).add(deletedReason).add(deleteType), null, listener);
	}
	
	/** 
	 * 功能描述：提交文章动态
	 * @param sid
	 * @param article
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void submitArticle(String sid, VZyArticle article, int pageIndex, int pageSize, IVReqTaskListener listener) {		
		// pageSize is added before pageIndex here, the reverse of most paged requests in this
		// class.
		request(sid, 101558, new VArgsBuilder().add(article).add(pageSize).add(pageIndex), null, listener);
	}
	
	/** 
	 * 功能描述：获取所有文章动态列表
	 * @param sid
	 * @param listener
	 */
	public void fetchArticlesList(String sid, IVReqTaskListener listener) {		
		request(sid, 101561, new VArgsBuilder(), null, listener);
	}
	
	/** 
	 * 功能描述：获取作文热词
	 * @param sid
	 * @param listener
	 */
	public void fetchHotWordList(String sid, IVReqTaskListener listener) {		
		request(sid, 101563, new VArgsBuilder(), null, listener);
	}
	
	/** 
	 * 功能描述：文章动态喜欢
	 * @param sid
	 * @param articleAction
	 * @param listener
	 */
	public void submitArticleAction(String sid, VZyArticleAction articleAction, IVReqTaskListener listener) {				
		request(sid, 101559, new VArgsBuilder().add(articleAction), null, listener);
	}
	
	/** 
	 * 功能描述：动态评论分页
	 * @param sid
	 * @param articleAction
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void submitArticleActionPaged(String sid, VZyArticleAction articleAction, int pageIndex, int pageSize, IVReqTaskListener listener) {		
		request(sid, 101560, new VArgsBuilder().add(articleAction).add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：提交教辅文章评论
	 * @param sid
	 * @param articleSkillComment
	 * @param listener
	 */
	public void submitSkillComment(String sid, VZyArticleSkillComment articleSkillComment, final IVReqTaskListener listener) {				
		request(sid, 101585, new VArgsBuilder().add(articleSkillComment), null, listener);
	}
	
	/** 
	 * 功能描述：获取教辅文章评论
	 * @param sid
	 * @param articleId
	 * @param userId
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void fetchSkillComments(String sid, long articleId, long userId, int pageIndex, int pageSize, IVReqTaskListener listener) {		
		request(sid, 101582, new VArgsBuilder().add(articleId).add(userId).add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：获取评论回复
	 * @param sid
	 * @param commentId
	 * @param userId
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void fetchSkillCommentReplies(String sid, long commentId, long userId, int pageIndex, int pageSize, IVReqTaskListener listener) {		
		request(sid, 101588, new VArgsBuilder().add(commentId).add(userId).add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：点赞分页
	 * @param sid
	 * @param articleAction
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void fetchArticleActionPaged(String sid, VZyArticleAction articleAction, int pageIndex, int pageSize, IVReqTaskListener listener) {		
		request(sid, 101589, new VArgsBuilder().add(articleAction).add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：提交文章评论回复，可以回复评论人
	 * @param sid
	 * @param articleSkillCommentReply
	 * @param listener
	 */
	public void submitSkillCommentReply(String sid, VZyArticleSkillCommentReply articleSkillCommentReply, IVReqTaskListener listener) {				
		request(sid, 101583, new VArgsBuilder().add(articleSkillCommentReply), null, listener);
	}
	
	/** 
	 * 功能描述：文章评论的点赞
	 * @param sid
	 * @param articleSkillAction
	 * @param listener
	 */
	public void submitSkillAction(String sid, VZyArticleSkillAction articleSkillAction, IVReqTaskListener listener) {				
		request(sid, 101584, new VArgsBuilder().add(articleSkillAction), null, listener);
	}
	
	/** 
	 * 功能描述：删除评论
	 * @param sid
	 * @param deleteId
	 * @param deletedReason
	 * @param deleteType
	 * @param listener
	 */
	public void fetchByIdTextInt(String sid, long deleteId, String deletedReason, int deleteType, IVReqTaskListener listener) {		
		// Order is deleteId, deletedReason, deleteType.
		request(sid, 101586, new VArgsBuilder().add(deleteId).add(deletedReason).add(deleteType), null, listener);
	}
	
	/** 
	 * 功能描述：获取用户最近的提交类型和人员等
	 * @param sid
	 * @param user
	 * @param listener
	 */
	public void fetchUserExtra(String sid, VZyUser user, IVReqTaskListener listener) {		
		request(sid, 101570, new VArgsBuilder().add(user), null, listener);
	}
	
	/** 
	 * 功能描述：订阅频道
	 * @param sid
	 * @param zySubscribe
	 * @param pendingDelReporter
	 * @param listener
	 */
	public void submitSubscribe(String sid, VZySubscribe zySubscribe, int pendingDelReporter, IVReqTaskListener listener) {		
		request(sid, 101572, new VArgsBuilder().add(zySubscribe).add(pendingDelReporter), null, listener);
	}
	
	/** 
	 * 功能描述：问卷调查
	 * @param sid
	 * @param sbuentQuestionnaireUser
	 * @param listener
	 */
	public void submitQuestionnaire(String sid, VZyQuestionNaireUser sbuentQuestionnaireUser, IVReqTaskListener listener) {		
		request(sid, 101574, new VArgsBuilder().add(sbuentQuestionnaireUser), null, listener);
	}
	
	/** 
	 * 功能描述：-获取订阅消息数
	 * @param sid
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void fetchByTwoIds(String sid, long pageIndex, long pageSize, IVReqTaskListener listener) {		
		// The paging values are long here, not int as in most other paged requests.
		request(sid, 101573, new VArgsBuilder().add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：-订阅列表
	 * @param sid
	 * @param zySubscribeList
	 * @param listener
	 */
	public void submitSubscribeList(String sid, VZySubscribeList zySubscribeList, IVReqTaskListener listener) {		
		request(sid, 101576, new VArgsBuilder().add(zySubscribeList), null, listener);
	}
	
	/** 
	 * 功能描述：订阅消息列表
	 * @param sid
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void fetchSubscribeMessages(String sid, long pageIndex, long pageSize, IVReqTaskListener listener) {		
		// The paging values are long, as in fetchByTwoIds.
		request(sid, 101575, new VArgsBuilder().add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：提交上传点赞结果
	 * @param sid
	 * @param zyAnswerAction
	 * @param listener
	 */
	public void submitAnswerAction(String sid, VZyAnswerAction zyAnswerAction, IVReqTaskListener listener) {		
		request(sid, 101577, new VArgsBuilder().add(zyAnswerAction), null, listener);
	}
	
	/** 
	 * 功能描述：提交测试答案解析，用于查询服务器是否点赞
	 * @param sid
	 * @param zyAnswerAction
	 * @param listener
	 */
	public void fetchAnswerAction(String sid, VZyAnswerAction zyAnswerAction, IVReqTaskListener listener) {		
		request(sid, 101578, new VArgsBuilder().add(zyAnswerAction), null, listener);
	}
	
	/** 
	 * 功能描述：举报评论
	 * @param sid
	 * @param userId
	 * @param articleId
	 * @param reportedCommentId
	 * @param complaintsReplyId
	 * @param reportInfo
	 * @param listener
	 */
	public void submitFiveParams(String sid, int userId, int articleId, int reportedCommentId, int complaintsReplyId, String reportInfo, IVReqTaskListener listener) {		
		// All five values are sent in parameter order, with reportInfo last.
		request(sid, 101587, new VArgsBuilder().add(userId).add(articleId).add(reportedCommentId).add(complaintsReplyId).add(reportInfo), null, listener);
	}
	
	/** 
	 * 功能描述：评论一篇文章
	 * @param sid
	 * @param userId
	 * @param articleId
	 * @param skillCommentId
	 * @param listener
	 */
	public void submitFourParams(String sid, int userId, int articleId, int skillCommentId, IVReqTaskListener listener) {		
		request(sid, 101581, new VArgsBuilder().add(userId).add(articleId).add(skillCommentId), null, listener);
	}
	
	/** 
	 * 功能描述：获取用户的所有留言
	 * @param sid
	 * @param userId
	 * @param listener
	 */
	public void fetchUserAdvices(String sid, long userId, IVReqTaskListener listener) {		
		request(sid, 101590, new VArgsBuilder().add(userId), null, listener);
	}
	
	/** 
	 * 功能描述：-获取所有问卷列表
	 * @param sid
	 * @param listener
	 */
	public void fetchAllQuestionnaires(String sid, IVReqTaskListener listener) {		
		request(sid, 101591, new VArgsBuilder(), null, listener);
	}
	
	/** 
	 * 功能描述：-获取用户的未读消息提醒
	 * @param sid
	 * @param userId
	 * @param listener
	 */
	public void fetchUnreadReminders(String sid, long userId, IVReqTaskListener listener) {		
		request(sid, 101593, new VArgsBuilder().add(userId), null, listener);
	}
	
	/** 
	 * 功能描述：-获取未读发起的答疑消息数与班级数
	 * @param sid
	 * @param userId
	 * @param listener
	 */
	public void fetchUnreadQaCounts(String sid, long userId, IVReqTaskListener listener) {		
		request(sid, 101596, new VArgsBuilder().add(userId), null, listener);
	}
	
	/** 
	 * 功能描述：文章榜
	 * @param sid
	 * @param pageIndex
	 * @param pageSize
	 * @param bcItemRecommendCounts
	 * @param listener
	 */
	public void submitRecommendCounts(String sid, int pageIndex, int pageSize, BCItemRecommendCounts bcItemRecommendCounts, IVReqTaskListener listener) {		
		// The paging values come before the counts object here.
		request(sid, 101592, new VArgsBuilder().add(pageIndex).add(pageSize).add(bcItemRecommendCounts), null, listener);
	}

	/** 
	 * 功能描述：提交老师日月一级二级分类计数
	 * @param sid
	 * @param bcItemAtbCounts
	 * @param listener
	 */
	public void submitAtbCounts(String sid, BCItemAtbCounts bcItemAtbCounts, IVReqTaskListener listener) {		
		request(sid, 101594, new VArgsBuilder().add(bcItemAtbCounts), null, listener);
	}
	
	/** 
	 * 功能描述：搜索关键字
	 * @param sid
	 * @param listener
	 */
	public void fetchSearchKeywords(String sid, IVReqTaskListener listener) {		
		request(sid, 101598, null, null, listener);
	}
	
	/** 
	 * 功能描述：提交搜索关键字的精准计数
	 * @param sid
	 * @param bcItemAtbSearchCounts
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void submitAtbSearchCounts(String sid, BCItemAtbSearchCounts bcItemAtbSearchCounts, int pageIndex, int pageSize, IVReqTaskListener listener) {		
		// pageSize precedes pageIndex, as in submitArticle.
		request(sid, 101597, new VArgsBuilder().add(bcItemAtbSearchCounts).add(pageSize).add(pageIndex), null, listener);
	}
	
	/** 
	 * 功能描述：推荐文章
	 * @param sid
	 * @param listener
	 */
	public void fetchRecommendedArticles(String sid, IVReqTaskListener listener) {		
		request(sid, 101599, null, null, listener);
	}
	
	/** 
	 * 功能描述：删除规定范围外的历史缓存
	 * @param sid
	 * @param displayCount
	 * @param type
	 * @param opUserId
	 * @param listener
	 */
	public void deleteByIdRange(String sid, long displayCount, int type, int opUserId, IVReqTaskListener listener) {		
		// Order is displayCount, type, opUserId.
		request(sid, 101600, new VArgsBuilder().add(displayCount).add(type).add(opUserId), null, listener);
	}
	
	/** 
	 * 功能描述：获取所有班级、答疑的有未读消息数
	 * @param sid
	 * @param userId
	 * @param identity
	 * @param listener
	 */
	public void fetchIntRange(String sid, int userId, int identity, IVReqTaskListener listener) {		
		request(sid, 101604, new VArgsBuilder().add(userId).add(identity), null, listener);
	}
	
	/** 
	 * 功能描述：分页获取活动列表
	 * @param sid
	 * @param userId
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void fetchActivityPage(String sid, long userId, int pageIndex, int pageSize, IVReqTaskListener listener) {		
		request(sid, 101605, new VArgsBuilder().add(userId).add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：获取热词
	 * @param sid
	 * @param type
	 * @param listener
	 */
	public void fetchHotWords(String sid, String type, IVReqTaskListener listener) {		
		request(sid, 101602, new VArgsBuilder().add(type), null, listener);
	}
	
	/** 
	 * 功能描述：广告置顶
	 * @param sid
	 * @param aCtAtTop
	 * @param listener
	 */
	public void submitTop(String sid, ACtAtTop aCtAtTop, IVReqTaskListener listener) {		
		request(sid, 101603, new VArgsBuilder().add(aCtAtTop), null, listener);
	}
	
	/** 
	 * 功能描述：活动提交
	 * @param sid
	 * @param aCtAtActivity
	 * @param imagesData
	 * @param listener
	 */
	public void uploadActivityFiles(String sid, ACtAtActivity aCtAtActivity, ArrayList<String> imagesData, final IVReqTaskListener listener) {		
		// A null list sends no parts. Images are named at_activity0, at_activity1 and so on, in
		// list order.
		VFilesData filesData = new VFilesData();
		if (imagesData != null) {
			for (int i = 0; i < imagesData.size(); i ++) {
				filesData.add("at_activity" + i, imagesData.get(i));
			}
		}
		
		request(sid, 101601, new VArgsBuilder().add(aCtAtActivity), filesData, listener);
	}
	
	/** 
	 * 功能描述：签到
	 * @param sid
	 * @param atActivityId
	 * @param listener
	 */
	public void fetchByInt(String sid, int atActivityId, IVReqTaskListener listener) {		
		request(sid, 101623, new VArgsBuilder().add(atActivityId), null, listener);
	}
	
	/** 
	 * 功能描述：用户签到
	 * @param sid
	 * @param userId
	 * @param listener
	 */
	public void signIn(String sid, long userId, IVReqTaskListener listener) {		
		request(sid, 101622, new VArgsBuilder().add(userId), null, listener);
	}
	
	/** 
	 * 功能描述：邀请好友
	 * @param sid
	 * @param inviterUserId
	 * @param atActivityId
	 * @param pageSize
	 * @param pageIndex
	 * @param listener
	 */
	public void fetchByIdsRange(String sid, long inviterUserId, long atActivityId, int pageSize, int pageIndex, IVReqTaskListener listener) {		
		// pageSize precedes pageIndex, matching the parameter order of this method.
		request(sid, 101606, new VArgsBuilder().add(inviterUserId).add(atActivityId).add(pageSize).add(pageIndex), null, listener);
	}
	
	/** 
	 * 功能描述：笑话点赞(实际中包含笑话点赞和说说点赞，后台已经统一了点赞表的格式)
	 * @param sid
	 * @param relaxPraise
	 * @param listener
	 */
	public void praiseRelax(String sid, RelaxPraise relaxPraise, IVReqTaskListener listener) {		
		request(sid, 101612, new VArgsBuilder().add(relaxPraise), null, listener);
	}
	
	/** 
	 * 功能描述：评论笑话或说说
	 * @param sid
	 * @param relaxComment
	 * @param listener
	 */
	public void submitRelaxComment(String sid, RelaxComment relaxComment, IVReqTaskListener listener) {		
		request(sid, 101609, new VArgsBuilder().add(relaxComment), null, listener);
	}
	
	/** 
	 * 功能描述：获取评论
	 * @param sid
	 * @param relaxGiveCommentId
	 * @param userId
	 * @param pageIndex
	 * @param pageSize
	 * @param listener
	 */
	public void fetchRelaxComments(String sid, long relaxGiveCommentId, long userId, int pageIndex, int pageSize, IVReqTaskListener listener) {		
		request(sid, 101607, new VArgsBuilder().add(relaxGiveCommentId).add(userId).add(pageIndex).add(pageSize), null, listener);
	}
	
	/** 
	 * 功能描述：根据评论id获取评论回复
	 * @param sid
	 * @param id
	 * @param listener
	 */
	public void fetchRelaxCommentReplies(String sid, long id, IVReqTaskListener listener) {		
		request(sid, 101608, new VArgsBuilder().add(id), null, listener);
	}
	
	/** 
	 * 功能描述：提交评论回复
	 * @param sid
	 * @param relaxCommentReply
	 * @param userId
	 * @param listener
	 */
	public void submitRelaxReply(String sid, RelaxCommentReply relaxCommentReply, long userId, IVReqTaskListener listener) {		
		request(sid, 101610, new VArgsBuilder().add(relaxCommentReply).add(userId), null, listener);
	}
	
	/** 
	 * 功能描述：笑话或说说评论举报
	 * @param sid
	 * @param commentId
	 * @param reportInfo
	 * @param type
	 * @param userId
	 * @param listener
	 */
	public void reportRelaxComment(String sid, long commentId, String reportInfo, int type, long userId, IVReqTaskListener listener) {		
		// The report is built from the separate arguments, so callers never handle a
		// RelaxCommentReport themselves.
		RelaxCommentReport relaxCommentReport = new RelaxCommentReport();
		relaxCommentReport.setUserId(userId);
		relaxCommentReport.setType(type);
		relaxCommentReport.setCommentId(commentId);
		relaxCommentReport.setReportInfo(reportInfo);
		request(sid, 101611, new VArgsBuilder().add(relaxCommentReport), null, listener);
	}
	
	/** 
	 * 功能描述：切换
	 * @param sid
	 * @param id
	 * @param version
	 * @param listener
	 */
	public void fetchByIdString(String sid, long id, String version, IVReqTaskListener listener) {		
		request(sid, 101614, new VArgsBuilder().add(id).add(version), null, listener);
	}
	
	/** 
	 * 功能描述：重新分享
	 * @param sid
	 * @param shareId
	 * @param opUserId
	 * @param listener
	 */
	public void reshareById(String sid, long shareId, int opUserId, IVReqTaskListener listener) {		
		request(sid, 101615, new VArgsBuilder().add(shareId).add(opUserId), null, listener);
	}
	
	/** 
	 * 功能描述：笑话操作计数统计
	 * @param sid
	 * @param counts
	 * @param listener
	 */
	public void submitRelaxCounts(String sid, RelaxCounts counts, IVReqTaskListener listener) {		
		request(sid, 101616, new VArgsBuilder().add(counts), null, listener);
	}
	
	/** 
	 * 功能描述：广告位操作计数统计
	 * @param sid
	 * @param counts
	 * @param listener
	 */
	public void submitAdvertCounts(String sid, RelaxAdvertCounts counts, IVReqTaskListener listener) {		
		request(sid, 101617, new VArgsBuilder().add(counts), null, listener);
	}
	
	/** 
	 * 功能描述：提交APP使用情况（无设备ID提交也认为是一台新设备）
	 * @param sid
	 * @param counts
	 * @param listener
	 */
	public void submitDeviceCounts(String sid, VZyDeviceCounts counts, IVReqTaskListener listener) {		
		request(sid, 101618, new VArgsBuilder().add(counts), null, listener);
	}
	
	/** 
	 * 功能描述：广告发表情况统计
	 * @param sid
	 * @param counts
	 * @param listener
	 */
	public void submitAdvertPostCounts(String sid, RelaxAdvertPostCounts counts, IVReqTaskListener listener) {		
		request(sid, 101619, new VArgsBuilder().add(counts), null, listener);
	}
}
