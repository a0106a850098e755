package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A chapter of a book and how many of its questions are solved.
 */
public class VZyChapter extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	public static final String S_ID = "id";
	public static final int ANSWER_FLAG = -311910579;
	public static final String S_ANSWER_FLAG = "answer_flag";
	public static final int QUESTION_SOLVE_COUNT = 578609718;
	public static final String S_QUESTION_SOLVE_COUNT = "question_solve_count";
	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";
	public static final int NAME = 3373707;
	public static final String S_NAME = "name";

	// Variables
	private long mId;
	private boolean mHasId;
	/**
	 * answer_flag is held as a long, unlike the int fields type and question_solve_count; the wire
	 * type must match in both switches.
	 */
	private long mAnswerFlag;
	private boolean mHasAnswerFlag;
	private int mQuestionSolveCount;
	private boolean mHasQuestionSolveCount;
	private int mType;
	private boolean mHasType;
	private String mName;

	// Methods
	public long getId() {
		// Throws when unset instead of returning 0; hasId tells an id of 0 apart from a missing
		// one.
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public long getAnswerFlag() {
		if (mHasAnswerFlag) {
			return mAnswerFlag;
		}
		throw new VModelAccessException(this, S_ANSWER_FLAG);
	}

	public int getQuestionSolveCount() {
		if (mHasQuestionSolveCount) {
			return mQuestionSolveCount;
		}
		throw new VModelAccessException(this, S_QUESTION_SOLVE_COUNT);
	}

	public int getType() {
		if (mHasType) {
			return mType;
		}
		throw new VModelAccessException(this, S_TYPE);
	}

	public String getName() {
		if (null != mName) {
			return mName;
		}
		throw new VModelAccessException(this, S_NAME);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	public void setAnswerFlag(long v) {
		mAnswerFlag = v;
		mHasAnswerFlag = true;
	}

	public void setQuestionSolveCount(int v) {
		mQuestionSolveCount = v;
		mHasQuestionSolveCount = true;
	}

	public void setType(int v) {
		mType = v;
		mHasType = true;
	}

	/**
	 * Null unsets the name, while the numeric setters cannot unset their fields.
	 */
	public void setName(String v) {
		mName = v;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasAnswerFlag() {
		return mHasAnswerFlag;
	}

	public boolean hasQuestionSolveCount() {
		return mHasQuestionSolveCount;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasName() {
		return mName != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// A field is looked up by member id or by position 0 to 4; other ids fall through to the
		// superclass.
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case ANSWER_FLAG:
		case 1:
			setter.setLongValue(mHasAnswerFlag, S_ANSWER_FLAG, mAnswerFlag);
			break;
		case QUESTION_SOLVE_COUNT:
		case 2:
			setter.setIntValue(mHasQuestionSolveCount, S_QUESTION_SOLVE_COUNT, mQuestionSolveCount);
			break;
		case TYPE:
		case 3:
			setter.setIntValue(mHasType, S_TYPE, mType);
			break;
		case NAME:
		case 4:
			setter.setStringValue(S_NAME, mName);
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
		case ANSWER_FLAG:
		case 1:
			setAnswerFlag(getter.getLongValue());
			break;
		case QUESTION_SOLVE_COUNT:
		case 2:
			setQuestionSolveCount(getter.getIntValue());
			break;
		case TYPE:
		case 3:
			setType(getter.getIntValue());
			break;
		case NAME:
		case 4:
			setName(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Values and has-flags are copied in pairs, so ret matches this model field for field.
		if (ret instanceof VZyChapter) {
			VZyChapter model = (VZyChapter) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mAnswerFlag = mAnswerFlag;
			model.mHasAnswerFlag = mHasAnswerFlag;
			model.mQuestionSolveCount = mQuestionSolveCount;
			model.mHasQuestionSolveCount = mHasQuestionSolveCount;
			model.mType = mType;
			model.mHasType = mHasType;
			model.mName = mName;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Five positions, 0 to 4, as used in the switches.
		return super.getMemberCount() + 5;
	}
}
