package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A message-board post with its staff reply; in "my advice" lists source_type 1 marks a reply.
 */
public class VZyAdvice extends VBaseObjectModel implements java.io.Serializable {
	// Members
	public static final int ID = 3355;
	public static final String S_ID = "id";
	public static final int ADVICE = -1421968136;
	public static final String S_ADVICE = "advice";
	public static final int COUNT_NUMBER = 1504053369;
	public static final String S_COUNT_NUMBER = "count_number";
	public static final int HEAD_PORTRAIT = -159007974;
	public static final String S_HEAD_PORTRAIT = "head_portrait";
	public static final int REPLY = 108401386;
	public static final String S_REPLY = "reply";
	public static final int REPLY_TIME = -549176574;
	public static final String S_REPLY_TIME = "reply_time";
	public static final int TIME = 3560141;
	public static final String S_TIME = "time";
	public static final int USER_NAME = 339340927;
	public static final String S_USER_NAME = "user_name";
	public static final int UID = 115792;
	public static final String S_UID = "uid";
	public static final int VERSION_CODE = -102985484;
	public static final String S_VERSION_CODE = "version_code";
	public static final int VERSION_TYPE = -102469055;
	public static final String S_VERSION_TYPE = "version_type";
	public static final int SOURCE_TYPE = -84625186;
	public static final String S_SOURCE_TYPE = "source_type";

	// Variables
	private long mId;
	/**
	 * Each number field has a flag because a primitive cannot be null. String fields use null for
	 * unset. The flags are plain fields, so Java serialization carries them with the values.
	 */
	private boolean mHasId;
	private String mAdvice;
	private int mCountNumber;
	private boolean mHasCountNumber;
	private String mHeadPortrait;
	private String mReply;
	private String mReplyTime;
	/**
	 * Post and reply times are kept as text, exactly as received.
	 */
	private String mTime;
	private String mUserName;
	private long mUid;
	private boolean mHasUid;
	private int mVersionCode;
	private boolean mHasVersionCode;
	private int mVersionType;
	private boolean mHasVersionType;
	private int mSourceType;
	private boolean mHasSourceType;

	// Methods
	public long getId() {
		// Getters throw VModelAccessException on an unset field, so check hasX first. This matters
		// for reply and reply time, which a post may lack.
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public String getAdvice() {
		if (null != mAdvice) {
			return mAdvice;
		}
		throw new VModelAccessException(this, S_ADVICE);
	}

	public int getCountNumber() {
		if (mHasCountNumber) {
			return mCountNumber;
		}
		throw new VModelAccessException(this, S_COUNT_NUMBER);
	}

	public String getHeadPortrait() {
		if (null != mHeadPortrait) {
			return mHeadPortrait;
		}
		throw new VModelAccessException(this, S_HEAD_PORTRAIT);
	}

	public String getReply() {
		if (null != mReply) {
			return mReply;
		}
		throw new VModelAccessException(this, S_REPLY);
	}

	public String getReplyTime() {
		if (null != mReplyTime) {
			return mReplyTime;
		}
		throw new VModelAccessException(this, S_REPLY_TIME);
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

	public long getUid() {
		if (mHasUid) {
			return mUid;
		}
		throw new VModelAccessException(this, S_UID);
	}

	public int getVersionCode() {
		if (mHasVersionCode) {
			return mVersionCode;
		}
		throw new VModelAccessException(this, S_VERSION_CODE);
	}

	public int getVersionType() {
		if (mHasVersionType) {
			return mVersionType;
		}
		throw new VModelAccessException(this, S_VERSION_TYPE);
	}

	public int getSourceType() {
		if (mHasSourceType) {
			return mSourceType;
		}
		throw new VModelAccessException(this, S_SOURCE_TYPE);
	}

	public void setId(long v) {
		mId = v;
		// Every number setter also marks its field set. No setter clears a flag once it is set.
		mHasId = true;
	}

	public void setAdvice(String v) {
		mAdvice = v;
	}

	public void setCountNumber(int v) {
		mCountNumber = v;
		mHasCountNumber = true;
	}

	public void setHeadPortrait(String v) {
		mHeadPortrait = v;
	}

	public void setReply(String v) {
		mReply = v;
	}

	public void setReplyTime(String v) {
		mReplyTime = v;
	}

	public void setTime(String v) {
		mTime = v;
	}

	public void setUserName(String v) {
		mUserName = v;
	}

	public void setUid(long v) {
		mUid = v;
		mHasUid = true;
	}

	public void setVersionCode(int v) {
		mVersionCode = v;
		mHasVersionCode = true;
	}

	public void setVersionType(int v) {
		mVersionType = v;
		mHasVersionType = true;
	}

	public void setSourceType(int v) {
		mSourceType = v;
		mHasSourceType = true;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasAdvice() {
		return mAdvice != null;
	}

	public boolean hasCountNumber() {
		return mHasCountNumber;
	}

	public boolean hasHeadPortrait() {
		return mHeadPortrait != null;
	}

	public boolean hasReply() {
		return mReply != null;
	}

	public boolean hasReplyTime() {
		return mReplyTime != null;
	}

	public boolean hasTime() {
		return mTime != null;
	}

	public boolean hasUserName() {
		return mUserName != null;
	}

	public boolean hasUid() {
		return mHasUid;
	}

	public boolean hasVersionCode() {
		return mHasVersionCode;
	}

	public boolean hasVersionType() {
		return mHasVersionType;
	}

	public boolean hasSourceType() {
		return mHasSourceType;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// A field is matched by its id constant or by its position 0..11. Positions must keep this
		// order and agree with getMemberCount, or fields read by index will shift.
		switch (id) {
		case ID:
		case 0:
			// Number fields pass their flag, so an unset value is told apart from 0.
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case ADVICE:
		case 1:
			// Strings pass only the value; null means unset.
			setter.setStringValue(S_ADVICE, mAdvice);
			break;
		case COUNT_NUMBER:
		case 2:
			setter.setIntValue(mHasCountNumber, S_COUNT_NUMBER, mCountNumber);
			break;
		case HEAD_PORTRAIT:
		case 3:
			setter.setStringValue(S_HEAD_PORTRAIT, mHeadPortrait);
			break;
		case REPLY:
		case 4:
			setter.setStringValue(S_REPLY, mReply);
			break;
		case REPLY_TIME:
		case 5:
			setter.setStringValue(S_REPLY_TIME, mReplyTime);
			break;
		case TIME:
		case 6:
			setter.setStringValue(S_TIME, mTime);
			break;
		case USER_NAME:
		case 7:
			setter.setStringValue(S_USER_NAME, mUserName);
			break;
		case UID:
		case 8:
			setter.setLongValue(mHasUid, S_UID, mUid);
			break;
		case VERSION_CODE:
		case 9:
			setter.setIntValue(mHasVersionCode, S_VERSION_CODE, mVersionCode);
			break;
		case VERSION_TYPE:
		case 10:
			setter.setIntValue(mHasVersionType, S_VERSION_TYPE, mVersionType);
			break;
		case SOURCE_TYPE:
		case 11:
			setter.setIntValue(mHasSourceType, S_SOURCE_TYPE, mSourceType);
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
			// Assigning through the setters marks number fields set even when the value read is 0.
			setId(getter.getLongValue());
			break;
		case ADVICE:
		case 1:
			setAdvice(getter.getStringValue());
			break;
		case COUNT_NUMBER:
		case 2:
			setCountNumber(getter.getIntValue());
			break;
		case HEAD_PORTRAIT:
		case 3:
			setHeadPortrait(getter.getStringValue());
			break;
		case REPLY:
		case 4:
			setReply(getter.getStringValue());
			break;
		case REPLY_TIME:
		case 5:
			setReplyTime(getter.getStringValue());
			break;
		case TIME:
		case 6:
			setTime(getter.getStringValue());
			break;
		case USER_NAME:
		case 7:
			setUserName(getter.getStringValue());
			break;
		case UID:
		case 8:
			setUid(getter.getLongValue());
			break;
		case VERSION_CODE:
		case 9:
			setVersionCode(getter.getIntValue());
			break;
		case VERSION_TYPE:
		case 10:
			setVersionType(getter.getIntValue());
			break;
		case SOURCE_TYPE:
		case 11:
			setSourceType(getter.getIntValue());
			break;
		default:
			// Ids not handled here go to the superclass; true means this class handled the id.
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Values and set flags are copied only when the target is this class; other targets get
		// just what the superclass copies. A new field must be added here as well as to both
		// switches.
		if (ret instanceof VZyAdvice) {
			VZyAdvice model = (VZyAdvice) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mAdvice = mAdvice;
			model.mCountNumber = mCountNumber;
			model.mHasCountNumber = mHasCountNumber;
			model.mHeadPortrait = mHeadPortrait;
			model.mReply = mReply;
			model.mReplyTime = mReplyTime;
			model.mTime = mTime;
			model.mUserName = mUserName;
			model.mUid = mUid;
			model.mHasUid = mHasUid;
			model.mVersionCode = mVersionCode;
			model.mHasVersionCode = mHasVersionCode;
			model.mVersionType = mVersionType;
			model.mHasVersionType = mHasVersionType;
			model.mSourceType = mSourceType;
			model.mHasSourceType = mHasSourceType;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Twelve members here; raise this with each new field.
		return super.getMemberCount() + 12;
	}
}
