package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A book edition suggested for a grade and subject.
 */
public class VZySuitBookSub extends VBaseObjectModel {
	// Members
	public static final int BOOK_VERSION_ID = 270558456;
	/**
	 * Keys are String hashCodes of the names, so VERSION has the same value as any other model's
	 * version key.
	 */
	public static final String S_BOOK_VERSION_ID = "book_version_id";
	public static final int VERSION = 351608024;
	public static final String S_VERSION = "version";
	public static final int GRADE_ID = 89525891;
	public static final String S_GRADE_ID = "grade_id";
	public static final int SUBJECT_ID = -573637362;
	public static final String S_SUBJECT_ID = "subject_id";

	// Variables
	private long mBookVersionId;
	private boolean mHasBookVersionId;
	/**
	 * Version is a string, unlike the long ids around it, and is absent while null.
	 */
	private String mVersion;
	private long mGradeId;
	private boolean mHasGradeId;
	private long mSubjectId;
	private boolean mHasSubjectId;

	// Methods
	public long getBookVersionId() {
		if (mHasBookVersionId) {
			return mBookVersionId;
		}
		// Throws when no book version id was set. Call hasBookVersionId first to avoid this.
		throw new VModelAccessException(this, S_BOOK_VERSION_ID);
	}

	public String getVersion() {
		if (null != mVersion) {
			return mVersion;
		}
		throw new VModelAccessException(this, S_VERSION);
	}

	public long getGradeId() {
		if (mHasGradeId) {
			return mGradeId;
		}
		throw new VModelAccessException(this, S_GRADE_ID);
	}

	public long getSubjectId() {
		if (mHasSubjectId) {
			return mSubjectId;
		}
		throw new VModelAccessException(this, S_SUBJECT_ID);
	}

	public void setBookVersionId(long v) {
		mBookVersionId = v;
		// Once set, the flag stays true, and there is no way to mark the id absent again.
		mHasBookVersionId = true;
	}

	public void setVersion(String v) {
		mVersion = v;
	}

	public void setGradeId(long v) {
		mGradeId = v;
		mHasGradeId = true;
	}

	public void setSubjectId(long v) {
		mSubjectId = v;
		mHasSubjectId = true;
	}

	public boolean hasBookVersionId() {
		return mHasBookVersionId;
	}

	public boolean hasVersion() {
		return mVersion != null;
	}

	public boolean hasGradeId() {
		return mHasGradeId;
	}

	public boolean hasSubjectId() {
		return mHasSubjectId;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Each case takes the hash key or the position 0 to 3. The long fields hand their has-flag
		// to the setter so that an unset id can be told from zero.
		switch (id) {
		case BOOK_VERSION_ID:
		case 0:
			setter.setLongValue(mHasBookVersionId, S_BOOK_VERSION_ID, mBookVersionId);
			break;
		case VERSION:
		case 1:
			setter.setStringValue(S_VERSION, mVersion);
			break;
		case GRADE_ID:
		case 2:
			setter.setLongValue(mHasGradeId, S_GRADE_ID, mGradeId);
			break;
		case SUBJECT_ID:
		case 3:
			setter.setLongValue(mHasSubjectId, S_SUBJECT_ID, mSubjectId);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		// Returns true for its own four fields and the base class answer for any other id.
		switch (id) {
		case BOOK_VERSION_ID:
		case 0:
			setBookVersionId(getter.getLongValue());
			break;
		case VERSION:
		case 1:
			setVersion(getter.getStringValue());
			break;
		case GRADE_ID:
		case 2:
			setGradeId(getter.getLongValue());
			break;
		case SUBJECT_ID:
		case 3:
			setSubjectId(getter.getLongValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Each value is copied with its flag so that presence carries over.
		if (ret instanceof VZySuitBookSub) {
			VZySuitBookSub model = (VZySuitBookSub) ret;
			model.mBookVersionId = mBookVersionId;
			model.mHasBookVersionId = mHasBookVersionId;
			model.mVersion = mVersion;
			model.mGradeId = mGradeId;
			model.mHasGradeId = mHasGradeId;
			model.mSubjectId = mSubjectId;
			model.mHasSubjectId = mHasSubjectId;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Four own fields, matching positions 0 to 3.
		return super.getMemberCount() + 4;
	}
}
