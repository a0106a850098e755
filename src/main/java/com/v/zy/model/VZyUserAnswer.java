package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A user's uploaded answer to a question, with its answer pages.
 */
public class VZyUserAnswer extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	/**
	 * Each int key is the String hashCode of its S_ name: "uid" gives 115792, the same value as in
	 * other models.
	 */
	public static final String S_ID = "id";
	public static final int ANONYMITY_FLAG = 1628359485;
	public static final String S_ANONYMITY_FLAG = "anonymity_flag";
	public static final int ANSWER_NUM = 959777669;
	public static final String S_ANSWER_NUM = "answer_num";
	public static final int ANSWER_PHOTO = -1070163343;
	public static final String S_ANSWER_PHOTO = "answer_photo";
	public static final int USER_HEAD = 339165652;
	public static final String S_USER_HEAD = "user_head";
	public static final int USER_NICKNAME = 121242210;
	public static final String S_USER_NICKNAME = "user_nickname";
	public static final int ANSWER_LIST = -311734145;
	public static final String S_ANSWER_LIST = "answer_list";
	public static final int UPLOAD_TIME = 1064998475;
	public static final String S_UPLOAD_TIME = "upload_time";
	public static final int UID = 115792;
	public static final String S_UID = "uid";

	// Variables
	private long mId;
	private boolean mHasId;
	/**
	 * Int and long fields carry has-flags. Strings and the answer list count as absent while null.
	 */
	private int mAnonymityFlag;
	private boolean mHasAnonymityFlag;
	private int mAnswerNum;
	private boolean mHasAnswerNum;
	private String mAnswerPhoto;
	private String mUserHead;
	private String mUserNickname;
	/**
	 * This is the nested list of answer pages. Its instance comes from createModel when the data
	 * is read in.
	 */
	private VZyUserAnswerPathList mAnswerList;
	private String mUploadTime;
	private long mUid;
	private boolean mHasUid;

	// Methods
	public long getId() {
		if (mHasId) {
			return mId;
		}
		// Every getter here throws for an absent field instead of returning a default.
		throw new VModelAccessException(this, S_ID);
	}

	public int getAnonymityFlag() {
		if (mHasAnonymityFlag) {
			return mAnonymityFlag;
		}
		throw new VModelAccessException(this, S_ANONYMITY_FLAG);
	}

	public int getAnswerNum() {
		if (mHasAnswerNum) {
			return mAnswerNum;
		}
		throw new VModelAccessException(this, S_ANSWER_NUM);
	}

	public String getAnswerPhoto() {
		if (null != mAnswerPhoto) {
			return mAnswerPhoto;
		}
		throw new VModelAccessException(this, S_ANSWER_PHOTO);
	}

	public String getUserHead() {
		if (null != mUserHead) {
			return mUserHead;
		}
		throw new VModelAccessException(this, S_USER_HEAD);
	}

	public String getUserNickname() {
		if (null != mUserNickname) {
			return mUserNickname;
		}
		throw new VModelAccessException(this, S_USER_NICKNAME);
	}

	public VZyUserAnswerPathList getAnswerList() {
		if (null != mAnswerList) {
			return mAnswerList;
		}
		throw new VModelAccessException(this, S_ANSWER_LIST);
	}

	public String getUploadTime() {
		if (null != mUploadTime) {
			return mUploadTime;
		}
		throw new VModelAccessException(this, S_UPLOAD_TIME);
	}

	public long getUid() {
		if (mHasUid) {
			return mUid;
		}
		throw new VModelAccessException(this, S_UID);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	public void setAnonymityFlag(int v) {
		mAnonymityFlag = v;
		// Any int, zero included, marks the flag as present.
		mHasAnonymityFlag = true;
	}

	public void setAnswerNum(int v) {
		mAnswerNum = v;
		mHasAnswerNum = true;
	}

	public void setAnswerPhoto(String v) {
		mAnswerPhoto = v;
	}

	public void setUserHead(String v) {
		mUserHead = v;
	}

	public void setUserNickname(String v) {
		mUserNickname = v;
	}

	public void setAnswerList(VZyUserAnswerPathList v) {
		// Stores the given list itself, and null makes the field absent.
		mAnswerList = v;
	}

	public void setUploadTime(String v) {
		mUploadTime = v;
	}

	public void setUid(long v) {
		mUid = v;
		mHasUid = true;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasAnonymityFlag() {
		return mHasAnonymityFlag;
	}

	public boolean hasAnswerNum() {
		return mHasAnswerNum;
	}

	public boolean hasAnswerPhoto() {
		return mAnswerPhoto != null;
	}

	public boolean hasUserHead() {
		return mUserHead != null;
	}

	public boolean hasUserNickname() {
		return mUserNickname != null;
	}

	public boolean hasAnswerList() {
		return mAnswerList != null;
	}

	public boolean hasUploadTime() {
		return mUploadTime != null;
	}

	public boolean hasUid() {
		return mHasUid;
	}

	@Override
	public IVModel createModel(boolean forWriting, int property, boolean isArrayItem) {
		// Only the answer list needs a typed model. The cast in onAssignField relies on this
		// returning a VZyUserAnswerPathList for ANSWER_LIST.
		switch (property) {
		case ANSWER_LIST:
			return new VZyUserAnswerPathList();
		default:
			return super.createModel(forWriting, property, isArrayItem);
		}
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Each field answers to its hash key and to its position 0 to 8, in declared order. These
		// positions must stay in step with getMemberCount.
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case ANONYMITY_FLAG:
		case 1:
			setter.setIntValue(mHasAnonymityFlag, S_ANONYMITY_FLAG, mAnonymityFlag);
			break;
		case ANSWER_NUM:
		case 2:
			setter.setIntValue(mHasAnswerNum, S_ANSWER_NUM, mAnswerNum);
			break;
		case ANSWER_PHOTO:
		case 3:
			setter.setStringValue(S_ANSWER_PHOTO, mAnswerPhoto);
			break;
		case USER_HEAD:
		case 4:
			setter.setStringValue(S_USER_HEAD, mUserHead);
			break;
		case USER_NICKNAME:
		case 5:
			setter.setStringValue(S_USER_NICKNAME, mUserNickname);
			break;
		case ANSWER_LIST:
		case 6:
			// Hands over the nested list as it is, which may be null.
			setter.setModelValue(S_ANSWER_LIST, mAnswerList);
			break;
		case UPLOAD_TIME:
		case 7:
			setter.setStringValue(S_UPLOAD_TIME, mUploadTime);
			break;
		case UID:
		case 8:
			setter.setLongValue(mHasUid, S_UID, mUid);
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
		case ANONYMITY_FLAG:
		case 1:
			setAnonymityFlag(getter.getIntValue());
			break;
		case ANSWER_NUM:
		case 2:
			setAnswerNum(getter.getIntValue());
			break;
		case ANSWER_PHOTO:
		case 3:
			setAnswerPhoto(getter.getStringValue());
			break;
		case USER_HEAD:
		case 4:
			setUserHead(getter.getStringValue());
			break;
		case USER_NICKNAME:
		case 5:
			setUserNickname(getter.getStringValue());
			break;
		case ANSWER_LIST:
		case 6:
			// The cast holds only when the getter yields the model created for ANSWER_LIST.
			setAnswerList((VZyUserAnswerPathList) getter.getModelValue());
			break;
		case UPLOAD_TIME:
		case 7:
			setUploadTime(getter.getStringValue());
			break;
		case UID:
		case 8:
			setUid(getter.getLongValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Values and flags are copied, but the answer list is the same reference, so both models
		// see later changes to it.
		if (ret instanceof VZyUserAnswer) {
			VZyUserAnswer model = (VZyUserAnswer) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mAnonymityFlag = mAnonymityFlag;
			model.mHasAnonymityFlag = mHasAnonymityFlag;
			model.mAnswerNum = mAnswerNum;
			model.mHasAnswerNum = mHasAnswerNum;
			model.mAnswerPhoto = mAnswerPhoto;
			model.mUserHead = mUserHead;
			model.mUserNickname = mUserNickname;
			model.mAnswerList = mAnswerList;
			model.mUploadTime = mUploadTime;
			model.mUid = mUid;
			model.mHasUid = mHasUid;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Nine own fields, matching positions 0 to 8.
		return super.getMemberCount() + 9;
	}
}
