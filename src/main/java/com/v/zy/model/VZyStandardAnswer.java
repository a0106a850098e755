package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * The standard answer pages of a chapter, as "|"-separated image paths.
 */
public class VZyStandardAnswer extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	public static final String S_ID = "id";
	public static final int PATHS = 106438894;
	public static final String S_PATHS = "paths";
	/**
	 * The ids must stay distinct from each other and from the positional cases 0 to 3.
	 */
	public static final int CHAPTER_ID = 16152141;
	public static final String S_CHAPTER_ID = "chapter_id";
	public static final int ANSWERS = -847398795;
	public static final String S_ANSWERS = "answers";

	// Variables
	private long mId;
	private boolean mHasId;
	/**
	 * Paths and answers are plain strings with null for unset. No splitting happens in this class.
	 */
	private String mPaths;
	private long mChapterId;
	private boolean mHasChapterId;
	private String mAnswers;

	// Methods
	public long getId() {
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	/**
	 * An empty string counts as set. Only null throws.
	 */
	public String getPaths() {
		if (null != mPaths) {
			return mPaths;
		}
		throw new VModelAccessException(this, S_PATHS);
	}

	public long getChapterId() {
		if (mHasChapterId) {
			return mChapterId;
		}
		throw new VModelAccessException(this, S_CHAPTER_ID);
	}

	public String getAnswers() {
		if (null != mAnswers) {
			return mAnswers;
		}
		throw new VModelAccessException(this, S_ANSWERS);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	public void setPaths(String v) {
		mPaths = v;
	}

	public void setChapterId(long v) {
		mChapterId = v;
		mHasChapterId = true;
	}

	public void setAnswers(String v) {
		mAnswers = v;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasPaths() {
		return mPaths != null;
	}

	public boolean hasChapterId() {
		return mHasChapterId;
	}

	public boolean hasAnswers() {
		return mAnswers != null;
	}

	/**
	 * Positions 0 to 3 follow the order id, paths, chapter_id, answers. Other ids go to the
	 * superclass.
	 */
	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case PATHS:
		case 1:
			setter.setStringValue(S_PATHS, mPaths);
			break;
		case CHAPTER_ID:
		case 2:
			setter.setLongValue(mHasChapterId, S_CHAPTER_ID, mChapterId);
			break;
		case ANSWERS:
		case 3:
			setter.setStringValue(S_ANSWERS, mAnswers);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	/**
	 * Returns true when a local field was assigned, otherwise the superclass's answer.
	 */
	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case ID:
		case 0:
			setId(getter.getLongValue());
			break;
		case PATHS:
		case 1:
			setPaths(getter.getStringValue());
			break;
		case CHAPTER_ID:
		case 2:
			setChapterId(getter.getLongValue());
			break;
		case ANSWERS:
		case 3:
			setAnswers(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	/**
	 * Copies values and both has-flags, only into a VZyStandardAnswer. The strings are shared by
	 * reference.
	 */
	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyStandardAnswer) {
			VZyStandardAnswer model = (VZyStandardAnswer) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mPaths = mPaths;
			model.mChapterId = mChapterId;
			model.mHasChapterId = mHasChapterId;
			model.mAnswers = mAnswers;
		}
		return super.convert(ret);
	}

	/**
	 * Four local fields, positional cases 0 to 3.
	 */
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 4;
	}
}
