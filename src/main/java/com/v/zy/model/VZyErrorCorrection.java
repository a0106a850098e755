package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * An error report on a book's answers.
 */
public class VZyErrorCorrection extends VBaseObjectModel {
	// Members
	public static final int ANSWER_TYPE = -311480549;
	public static final String S_ANSWER_TYPE = "answer_type";
	public static final int BOOK_ID = 64676401;
	public static final String S_BOOK_ID = "book_id";
	public static final int INFO = 3237038;
	public static final String S_INFO = "info";
	public static final int SOURCE_TYPE = -84625186;
	public static final String S_SOURCE_TYPE = "source_type";
	public static final int USER_ID = -147132913;
	public static final String S_USER_ID = "user_id";

	// Variables
	private String mAnswerType;
	/**
	 * answer_type is a string here while source_type is an int, and the switches read and write
	 * each field with that same type.
	 */
	private long mBookId;
	private boolean mHasBookId;
	private String mInfo;
	private int mSourceType;
	private boolean mHasSourceType;
	private long mUserId;
	private boolean mHasUserId;

	// Methods
	public String getAnswerType() {
		// Unset strings are null and throw on read; hasAnswerType checks without throwing.
		if (null != mAnswerType) {
			return mAnswerType;
		}
		throw new VModelAccessException(this, S_ANSWER_TYPE);
	}

	public long getBookId() {
		if (mHasBookId) {
			return mBookId;
		}
		throw new VModelAccessException(this, S_BOOK_ID);
	}

	public String getInfo() {
		if (null != mInfo) {
			return mInfo;
		}
		throw new VModelAccessException(this, S_INFO);
	}

	public int getSourceType() {
		if (mHasSourceType) {
			return mSourceType;
		}
		throw new VModelAccessException(this, S_SOURCE_TYPE);
	}

	public long getUserId() {
		if (mHasUserId) {
			return mUserId;
		}
		throw new VModelAccessException(this, S_USER_ID);
	}

	public void setAnswerType(String v) {
		mAnswerType = v;
	}

	public void setBookId(long v) {
		mBookId = v;
		mHasBookId = true;
	}

	public void setInfo(String v) {
		mInfo = v;
	}

	/**
	 * The flag is set even for 0, so hasSourceType is true after any call.
	 */
	public void setSourceType(int v) {
		mSourceType = v;
		mHasSourceType = true;
	}

	public void setUserId(long v) {
		mUserId = v;
		mHasUserId = true;
	}

	public boolean hasAnswerType() {
		return mAnswerType != null;
	}

	public boolean hasBookId() {
		return mHasBookId;
	}

	public boolean hasInfo() {
		return mInfo != null;
	}

	public boolean hasSourceType() {
		return mHasSourceType;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Each field answers to its member id or to position 0 to 4, and getMemberCount adds 5 to
		// match.
		switch (id) {
		case ANSWER_TYPE:
		case 0:
			setter.setStringValue(S_ANSWER_TYPE, mAnswerType);
			break;
		case BOOK_ID:
		case 1:
			setter.setLongValue(mHasBookId, S_BOOK_ID, mBookId);
			break;
		case INFO:
		case 2:
			setter.setStringValue(S_INFO, mInfo);
			break;
		case SOURCE_TYPE:
		case 3:
			setter.setIntValue(mHasSourceType, S_SOURCE_TYPE, mSourceType);
			break;
		case USER_ID:
		case 4:
			setter.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		// Returns true when the id is one of these five fields, and otherwise the superclass's
		// result.
		switch (id) {
		case ANSWER_TYPE:
		case 0:
			setAnswerType(getter.getStringValue());
			break;
		case BOOK_ID:
		case 1:
			setBookId(getter.getLongValue());
			break;
		case INFO:
		case 2:
			setInfo(getter.getStringValue());
			break;
		case SOURCE_TYPE:
		case 3:
			setSourceType(getter.getIntValue());
			break;
		case USER_ID:
		case 4:
			setUserId(getter.getLongValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Flags are copied alongside values so unset numeric fields do not turn into present zeros
		// in ret.
		if (ret instanceof VZyErrorCorrection) {
			VZyErrorCorrection model = (VZyErrorCorrection) ret;
			model.mAnswerType = mAnswerType;
			model.mBookId = mBookId;
			model.mHasBookId = mHasBookId;
			model.mInfo = mInfo;
			model.mSourceType = mSourceType;
			model.mHasSourceType = mHasSourceType;
			model.mUserId = mUserId;
			model.mHasUserId = mHasUserId;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 5;
	}
}
