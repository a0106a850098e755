package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A question draft for one chapter, numbered from 1.
 */
public class VZyPendingQuestion extends VBaseObjectModel {
	// Members
	public static final int ANSWERER_ID = -306024209;
	/**
	 * Each int id pairs with the S_ string after it; the string is the key used by the setter and
	 * by access errors.
	 */
	public static final String S_ANSWERER_ID = "answerer_id";
	public static final int CHAPTER_ID = 16152141;
	public static final String S_CHAPTER_ID = "chapter_id";
	public static final int NUMBER = -1034364087;
	public static final String S_NUMBER = "number";

	// Variables
	private long mAnswererId;
	/**
	 * All three fields are primitives, so each has a flag; 0 is a valid id or number and cannot
	 * mean unset.
	 */
	private boolean mHasAnswererId;
	private long mChapterId;
	private boolean mHasChapterId;
	private int mNumber;
	private boolean mHasNumber;

	// Methods
	public long getAnswererId() {
		// An unset answerer id throws rather than returning 0.
		if (mHasAnswererId) {
			return mAnswererId;
		}
		throw new VModelAccessException(this, S_ANSWERER_ID);
	}

	public long getChapterId() {
		if (mHasChapterId) {
			return mChapterId;
		}
		throw new VModelAccessException(this, S_CHAPTER_ID);
	}

	public int getNumber() {
		// An unset number throws instead of returning 0; use hasNumber first.
		if (mHasNumber) {
			return mNumber;
		}
		throw new VModelAccessException(this, S_NUMBER);
	}

	public void setAnswererId(long v) {
		mAnswererId = v;
		mHasAnswererId = true;
	}

	public void setChapterId(long v) {
		mChapterId = v;
		mHasChapterId = true;
	}

	public void setNumber(int v) {
		mNumber = v;
		// No setter clears these flags, so a field once set stays present on this object.
		mHasNumber = true;
	}

	public boolean hasAnswererId() {
		return mHasAnswererId;
	}

	public boolean hasChapterId() {
		return mHasChapterId;
	}

	public boolean hasNumber() {
		return mHasNumber;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case ANSWERER_ID:
		// Cases 0 to 2 alias the named ids in declaration order; keep them aligned with the 3 in
		// getMemberCount.
		case 0:
			setter.setLongValue(mHasAnswererId, S_ANSWERER_ID, mAnswererId);
			break;
		case CHAPTER_ID:
		case 1:
			setter.setLongValue(mHasChapterId, S_CHAPTER_ID, mChapterId);
			break;
		case NUMBER:
		case 2:
			setter.setIntValue(mHasNumber, S_NUMBER, mNumber);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case ANSWERER_ID:
		case 0:
			setAnswererId(getter.getLongValue());
			break;
		case CHAPTER_ID:
		case 1:
			setChapterId(getter.getLongValue());
			break;
		case NUMBER:
		case 2:
			setNumber(getter.getIntValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		// True marks the id as handled; unknown ids go to the base class.
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyPendingQuestion) {
			VZyPendingQuestion model = (VZyPendingQuestion) ret;
			// Copies each flag with its value so unset fields stay unset on the target.
			model.mAnswererId = mAnswererId;
			model.mHasAnswererId = mHasAnswererId;
			model.mChapterId = mChapterId;
			model.mHasChapterId = mHasChapterId;
			model.mNumber = mNumber;
			model.mHasNumber = mHasNumber;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Three fields handled above, at positions 0 to 2.
		return super.getMemberCount() + 3;
	}
}
