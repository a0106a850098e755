package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A complaint post on a book, with who praised it.
 */
public class VZyBookComplaints extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	/**
	 * ID, HEAD_PORTRAIT, USER_NAME and USER_ID have the same values as the same-named fields in
	 * the other models here. Keep them in step.
	 */
	public static final String S_ID = "id";
	public static final int HEAD_PORTRAIT = -159007974;
	public static final String S_HEAD_PORTRAIT = "head_portrait";
	public static final int IS_PRAISE = -516187599;
	public static final String S_IS_PRAISE = "is_praise";
	public static final int MESSAGE = 954925063;
	public static final String S_MESSAGE = "message";
	public static final int REPLY_COUNT = 139882362;
	public static final String S_REPLY_COUNT = "reply_count";
	public static final int REPORT = -934521548;
	public static final String S_REPORT = "report";
	public static final int TIME = 3560141;
	public static final String S_TIME = "time";
	public static final int USER_NAME = 339340927;
	public static final String S_USER_NAME = "user_name";
	public static final int PRAISE_LIST = 725584257;
	public static final String S_PRAISE_LIST = "praise_list";
	public static final int BOOK_ID = 64676401;
	public static final String S_BOOK_ID = "book_id";
	public static final int USER_ID = -147132913;
	public static final String S_USER_ID = "user_id";

	// Variables
	private long mId;
	private boolean mHasId;
	private String mHeadPortrait;
	/**
	 * The booleans carry has-flags, so "false" and "not set" stay distinct; getIsPraise() throws
	 * when unset.
	 */
	private boolean mIsPraise;
	private boolean mHasIsPraise;
	private String mMessage;
	/**
	 * reply_count is a long here, while the comment models keep their counts as int.
	 */
	private long mReplyCount;
	private boolean mHasReplyCount;
	private boolean mReport;
	private boolean mHasReport;
	/**
	 * The time is kept as the string received and is not parsed by this class.
	 */
	private String mTime;
	private String mUserName;
	private VZyBookComplaintsPraiseList mPraiseList;
	private long mBookId;
	private boolean mHasBookId;
	private long mUserId;
	private boolean mHasUserId;

	// Methods
	public long getId() {
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public String getHeadPortrait() {
		if (null != mHeadPortrait) {
			return mHeadPortrait;
		}
		throw new VModelAccessException(this, S_HEAD_PORTRAIT);
	}

	public boolean getIsPraise() {
		if (mHasIsPraise) {
			return mIsPraise;
		}
		throw new VModelAccessException(this, S_IS_PRAISE);
	}

	public String getMessage() {
		if (null != mMessage) {
			return mMessage;
		}
		throw new VModelAccessException(this, S_MESSAGE);
	}

	public long getReplyCount() {
		if (mHasReplyCount) {
			return mReplyCount;
		}
		throw new VModelAccessException(this, S_REPLY_COUNT);
	}

	public boolean getReport() {
		if (mHasReport) {
			return mReport;
		}
		throw new VModelAccessException(this, S_REPORT);
	}

	public String getTime() {
		if (null != mTime) {
			return mTime;
		}
		throw new VModelAccessException(this, S_TIME);
	}

	public String getUserName() {
		if (null != mUserName) {
			return mUserName;
		}
		throw new VModelAccessException(this, S_USER_NAME);
	}

	public VZyBookComplaintsPraiseList getPraiseList() {
		if (null != mPraiseList) {
			return mPraiseList;
		}
		throw new VModelAccessException(this, S_PRAISE_LIST);
	}

	public long getBookId() {
		if (mHasBookId) {
			return mBookId;
		}
		throw new VModelAccessException(this, S_BOOK_ID);
	}

	public long getUserId() {
		if (mHasUserId) {
			return mUserId;
		}
		throw new VModelAccessException(this, S_USER_ID);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	public void setHeadPortrait(String v) {
		mHeadPortrait = v;
	}

	public void setIsPraise(boolean v) {
		mIsPraise = v;
		mHasIsPraise = true;
	}

	public void setMessage(String v) {
		mMessage = v;
	}

	public void setReplyCount(long v) {
		mReplyCount = v;
		mHasReplyCount = true;
	}

	public void setReport(boolean v) {
		mReport = v;
		mHasReport = true;
	}

	public void setTime(String v) {
		mTime = v;
	}

	public void setUserName(String v) {
		mUserName = v;
	}

	public void setPraiseList(VZyBookComplaintsPraiseList v) {
		mPraiseList = v;
	}

	public void setBookId(long v) {
		mBookId = v;
		mHasBookId = true;
	}

	public void setUserId(long v) {
		mUserId = v;
		mHasUserId = true;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasHeadPortrait() {
		return mHeadPortrait != null;
	}

	public boolean hasIsPraise() {
		return mHasIsPraise;
	}

	public boolean hasMessage() {
		return mMessage != null;
	}

	public boolean hasReplyCount() {
		return mHasReplyCount;
	}

	public boolean hasReport() {
		return mHasReport;
	}

	public boolean hasTime() {
		return mTime != null;
	}

	public boolean hasUserName() {
		return mUserName != null;
	}

	public boolean hasPraiseList() {
		return mPraiseList != null;
	}

	public boolean hasBookId() {
		return mHasBookId;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	/**
	 * Returns the concrete praise list type when the nested list is built, which the cast in
	 * onAssignField depends on. Only the named id is matched here, not position 8.
	 */
	@Override
	public IVModel createModel(boolean forWriting, int property, boolean isArrayItem) {
		switch (property) {
		case PRAISE_LIST:
			return new VZyBookComplaintsPraiseList();
		default:
			return super.createModel(forWriting, property, isArrayItem);
		}
	}

	/**
	 * Positions 0–10 follow the field order. The strings and the praise list pass no has-flag;
	 * null means "not set".
	 */
	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case HEAD_PORTRAIT:
		case 1:
			setter.setStringValue(S_HEAD_PORTRAIT, mHeadPortrait);
			break;
		case IS_PRAISE:
		case 2:
			setter.setBooleanValue(mHasIsPraise, S_IS_PRAISE, mIsPraise);
			break;
		case MESSAGE:
		case 3:
			setter.setStringValue(S_MESSAGE, mMessage);
			break;
		case REPLY_COUNT:
		case 4:
			setter.setLongValue(mHasReplyCount, S_REPLY_COUNT, mReplyCount);
			break;
		case REPORT:
		case 5:
			setter.setBooleanValue(mHasReport, S_REPORT, mReport);
			break;
		case TIME:
		case 6:
			setter.setStringValue(S_TIME, mTime);
			break;
		case USER_NAME:
		case 7:
			setter.setStringValue(S_USER_NAME, mUserName);
			break;
		case PRAISE_LIST:
		case 8:
			setter.setModelValue(S_PRAISE_LIST, mPraiseList);
			break;
		case BOOK_ID:
		case 9:
			setter.setLongValue(mHasBookId, S_BOOK_ID, mBookId);
			break;
		case USER_ID:
		case 10:
			setter.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case ID:
		case 0:
			setId(getter.getLongValue());
			break;
		case HEAD_PORTRAIT:
		case 1:
			setHeadPortrait(getter.getStringValue());
			break;
		case IS_PRAISE:
		case 2:
			setIsPraise(getter.getBooleanValue());
			break;
		case MESSAGE:
		case 3:
			setMessage(getter.getStringValue());
			break;
		case REPLY_COUNT:
		case 4:
			setReplyCount(getter.getLongValue());
			break;
		case REPORT:
		case 5:
			setReport(getter.getBooleanValue());
			break;
		case TIME:
		case 6:
			setTime(getter.getStringValue());
			break;
		case USER_NAME:
		case 7:
			setUserName(getter.getStringValue());
			break;
		case PRAISE_LIST:
		case 8:
			// The cast holds only if the getter's model is a VZyBookComplaintsPraiseList, as
			// createModel supplies.
			setPraiseList((VZyBookComplaintsPraiseList) getter.getModelValue());
			break;
		case BOOK_ID:
		case 9:
			setBookId(getter.getLongValue());
			break;
		case USER_ID:
		case 10:
			setUserId(getter.getLongValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	/**
	 * Copies every field into ret when it is of this type, then lets the base class copy its part.
	 * The praise list is shared by reference, not copied.
	 */
	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyBookComplaints) {
			VZyBookComplaints model = (VZyBookComplaints) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mHeadPortrait = mHeadPortrait;
			model.mIsPraise = mIsPraise;
			model.mHasIsPraise = mHasIsPraise;
			model.mMessage = mMessage;
			model.mReplyCount = mReplyCount;
			model.mHasReplyCount = mHasReplyCount;
			model.mReport = mReport;
			model.mHasReport = mHasReport;
			model.mTime = mTime;
			model.mUserName = mUserName;
			model.mPraiseList = mPraiseList;
			model.mBookId = mBookId;
			model.mHasBookId = mHasBookId;
			model.mUserId = mUserId;
			model.mHasUserId = mHasUserId;
		}
		return super.convert(ret);
	}

	/**
	 * Must equal the 11 positions handled in both switches.
	 */
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 11;
	}
	/**
	 * Joins the praisers' user names in list order with "、". For example, names A, B and C give
	 * "A、B、C", and an empty list gives "". Throws VModelAccessException if the praise list or any
	 * praiser's name is unset.
	 */
	public String getPraiseString() {
		StringBuilder text = new StringBuilder();
		for (VZyBookComplaintsPraise praise : getPraiseList()) {
			// A separator goes in only before the second and later names, so none leads or trails.
			if (text.length() > 0) {
				text.append("、");
			}
			text.append(praise.getUserName());
		}
		return text.toString();
	}
}
