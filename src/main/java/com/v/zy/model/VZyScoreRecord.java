package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A signed change of the user's score and its reason.
 */
public class VZyScoreRecord extends VBaseObjectModel {
	// Members
	public static final int REASON = -934964668;
	/**
	 * Field ids must stay distinct from one another and from 0 to 2, since duplicate case labels
	 * do not compile.
	 */
	public static final String S_REASON = "reason";
	public static final int SCORE_CHANGE = 1202563581;
	public static final String S_SCORE_CHANGE = "score_change";
	public static final int TIME = 3560141;
	public static final String S_TIME = "time";

	// Variables
	private String mReason;
	/**
	 * The change is signed, and 0 is a real change. So whether it was set is kept in the flag, not
	 * in the value.
	 */
	private int mScoreChange;
	private boolean mHasScoreChange;
	/**
	 * Time is held as text, and null means unset.
	 */
	private String mTime;

	// Methods
	public String getReason() {
		if (null != mReason) {
			return mReason;
		}
		throw new VModelAccessException(this, S_REASON);
	}

	public int getScoreChange() {
		if (mHasScoreChange) {
			return mScoreChange;
		}
		throw new VModelAccessException(this, S_SCORE_CHANGE);
	}

	public String getTime() {
		if (null != mTime) {
			return mTime;
		}
		throw new VModelAccessException(this, S_TIME);
	}

	public void setReason(String v) {
		mReason = v;
	}

	public void setScoreChange(int v) {
		mScoreChange = v;
		mHasScoreChange = true;
	}

	public void setTime(String v) {
		mTime = v;
	}

	public boolean hasReason() {
		return mReason != null;
	}

	public boolean hasScoreChange() {
		return mHasScoreChange;
	}

	public boolean hasTime() {
		return mTime != null;
	}

	/**
	 * Accepts the named id or the position 0 to 2 (reason, score_change, time). Other ids are
	 * passed up.
	 */
	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case REASON:
		case 0:
			setter.setStringValue(S_REASON, mReason);
			break;
		case SCORE_CHANGE:
		case 1:
			setter.setIntValue(mHasScoreChange, S_SCORE_CHANGE, mScoreChange);
			break;
		case TIME:
		case 2:
			setter.setStringValue(S_TIME, mTime);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	/**
	 * Returns true when one of the three fields was assigned, else the superclass result.
	 */
	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case REASON:
		case 0:
			setReason(getter.getStringValue());
			break;
		case SCORE_CHANGE:
		case 1:
			setScoreChange(getter.getIntValue());
			break;
		case TIME:
		case 2:
			setTime(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	/**
	 * Copies reason, time and the score change with its flag, only into a VZyScoreRecord.
	 */
	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyScoreRecord) {
			VZyScoreRecord model = (VZyScoreRecord) ret;
			model.mReason = mReason;
			model.mScoreChange = mScoreChange;
			model.mHasScoreChange = mHasScoreChange;
			model.mTime = mTime;
		}
		return super.convert(ret);
	}

	/**
	 * Three local fields, positional cases 0 to 2.
	 */
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 3;
	}
}
