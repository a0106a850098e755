package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * An option of a questionnaire question.
 */
public class VZyQuestionNaireAnswer extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	/**
	 * Each field has an int id and a name. The int ids must differ from each other and from the
	 * positional cases 0 to 2, or the switches below stop compiling.
	 */
	public static final String S_ID = "id";
	public static final int QUESTION_ANSWER = 1444803127;
	public static final String S_QUESTION_ANSWER = "question_answer";
	public static final int QUESTION_NUM = -171789395;
	public static final String S_QUESTION_NUM = "question_num";

	// Variables
	private long mId;
	/**
	 * A long cannot be null, so this flag records whether setId ran. Only setId and convert change
	 * it, and nothing resets it to false.
	 */
	private boolean mHasId;
	private String mQuestionAnswer;
	private long mQuestionNum;
	private boolean mHasQuestionNum;

	// Methods
	public long getId() {
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	/**
	 * Null means unset, so this throws instead of returning null. setQuestionAnswer(null) makes
	 * the field unset again, while an empty string counts as set.
	 */
	public String getQuestionAnswer() {
		if (null != mQuestionAnswer) {
			return mQuestionAnswer;
		}
		throw new VModelAccessException(this, S_QUESTION_ANSWER);
	}

	public long getQuestionNum() {
		if (mHasQuestionNum) {
			return mQuestionNum;
		}
		throw new VModelAccessException(this, S_QUESTION_NUM);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	public void setQuestionAnswer(String v) {
		mQuestionAnswer = v;
	}

	public void setQuestionNum(long v) {
		mQuestionNum = v;
		mHasQuestionNum = true;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasQuestionAnswer() {
		return mQuestionAnswer != null;
	}

	public boolean hasQuestionNum() {
		return mHasQuestionNum;
	}

	/**
	 * Takes either the named id or the field's position (0 to 2). Any other id goes to the
	 * superclass.
	 */
	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case QUESTION_ANSWER:
		case 1:
			setter.setStringValue(S_QUESTION_ANSWER, mQuestionAnswer);
			break;
		case QUESTION_NUM:
		case 2:
			setter.setLongValue(mHasQuestionNum, S_QUESTION_NUM, mQuestionNum);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	/**
	 * Returns true when this class took the field, else the superclass's answer.
	 */
	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case ID:
		case 0:
			setId(getter.getLongValue());
			break;
		case QUESTION_ANSWER:
		case 1:
			setQuestionAnswer(getter.getStringValue());
			break;
		case QUESTION_NUM:
		case 2:
			setQuestionNum(getter.getLongValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	/**
	 * Copies the has-flags along with the values, and only into a VZyQuestionNaireAnswer. The
	 * string is shared by reference.
	 */
	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyQuestionNaireAnswer) {
			VZyQuestionNaireAnswer model = (VZyQuestionNaireAnswer) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mQuestionAnswer = mQuestionAnswer;
			model.mQuestionNum = mQuestionNum;
			model.mHasQuestionNum = mHasQuestionNum;
		}
		return super.convert(ret);
	}

	/**
	 * Must match the positional cases above: three fields, indexes 0 to 2.
	 */
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 3;
	}
}
