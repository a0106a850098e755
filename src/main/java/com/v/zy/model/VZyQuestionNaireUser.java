package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A user's answer to a questionnaire question; answer_id may join several ids.
 */
public class VZyQuestionNaireUser extends VBaseObjectModel {
	// Members
	public static final int ANSWER_ID = 1693528380;
	public static final String S_ANSWER_ID = "answer_id";
	public static final int QUESTION_ID = 964289556;
	public static final String S_QUESTION_ID = "question_id";
	/**
	 * Same value as VZyShare.USER_ID, so user_id has one id in both models.
	 */
	public static final int USER_ID = -147132913;
	public static final String S_USER_ID = "user_id";

	// Variables
	private String mAnswerId;
	private long mQuestionId;
	/**
	 * Distinguishes a question id of 0 from one never set. Only setQuestionId and convert change
	 * it.
	 */
	private boolean mHasQuestionId;
	private long mUserId;
	private boolean mHasUserId;

	// Methods
	public String getAnswerId() {
		// Null means unset, so this throws rather than returning null. Passing null to setAnswerId
		// clears the field.
		if (null != mAnswerId) {
			return mAnswerId;
		}
		throw new VModelAccessException(this, S_ANSWER_ID);
	}

	public long getQuestionId() {
		if (mHasQuestionId) {
			return mQuestionId;
		}
		throw new VModelAccessException(this, S_QUESTION_ID);
	}

	public long getUserId() {
		if (mHasUserId) {
			return mUserId;
		}
		throw new VModelAccessException(this, S_USER_ID);
	}

	public void setAnswerId(String v) {
		mAnswerId = v;
	}

	public void setQuestionId(long v) {
		mQuestionId = v;
		mHasQuestionId = true;
	}

	public void setUserId(long v) {
		mUserId = v;
		mHasUserId = true;
	}

	public boolean hasAnswerId() {
		return mAnswerId != null;
	}

	public boolean hasQuestionId() {
		return mHasQuestionId;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	/**
	 * Accepts the named id or the position 0 to 2, in the order answer_id, question_id, user_id.
	 * Other ids go to the superclass.
	 */
	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case ANSWER_ID:
		case 0:
			setter.setStringValue(S_ANSWER_ID, mAnswerId);
			break;
		case QUESTION_ID:
		case 1:
			setter.setLongValue(mHasQuestionId, S_QUESTION_ID, mQuestionId);
			break;
		case USER_ID:
		case 2:
			setter.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	/**
	 * Returns true for the three local fields, else whatever the superclass returns.
	 */
	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case ANSWER_ID:
		case 0:
			setAnswerId(getter.getStringValue());
			break;
		case QUESTION_ID:
		case 1:
			setQuestionId(getter.getLongValue());
			break;
		case USER_ID:
		case 2:
			setUserId(getter.getLongValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	/**
	 * Copies values and has-flags only when ret is a VZyQuestionNaireUser. Either way, ret then
	 * goes to the superclass.
	 */
	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyQuestionNaireUser) {
			VZyQuestionNaireUser model = (VZyQuestionNaireUser) ret;
			model.mAnswerId = mAnswerId;
			model.mQuestionId = mQuestionId;
			model.mHasQuestionId = mHasQuestionId;
			model.mUserId = mUserId;
			model.mHasUserId = mHasUserId;
		}
		return super.convert(ret);
	}

	/**
	 * Three local fields, matching positional cases 0 to 2.
	 */
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 3;
	}
}
