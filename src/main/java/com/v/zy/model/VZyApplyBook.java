package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A request to put a book on the shelf, with its barcode, CIP and cover photos.
 */
public class VZyApplyBook extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	public static final String S_ID = "id";
	public static final int APPLY_TIME = 89423102;
	public static final String S_APPLY_TIME = "apply_time";
	public static final int BAR_CODE = -1755218279;
	public static final String S_BAR_CODE = "bar_code";
	public static final int CIP = 98506;
	public static final String S_CIP = "cip";
	public static final int COVER_PHOTO = 178851754;
	public static final String S_COVER_PHOTO = "cover_photo";
	public static final int FAIL_STATE = 408203312;
	public static final String S_FAIL_STATE = "fail_state";
	/**
	 * BOOK_VERSION_ID is a long id; VERSION is a separate String member.
	 */
	public static final int BOOK_VERSION_ID = 270558456;
	public static final String S_BOOK_VERSION_ID = "book_version_id";
	public static final int GRADE_ID = 89525891;
	public static final String S_GRADE_ID = "grade_id";
	public static final int SORT_ID = -2024591524;
	public static final String S_SORT_ID = "sort_id";
	public static final int SUBJECT_ID = -573637362;
	public static final String S_SUBJECT_ID = "subject_id";
	public static final int VERSION = 351608024;
	public static final String S_VERSION = "version";
	public static final int APPLY_USER_ID = -2004170178;
	public static final String S_APPLY_USER_ID = "apply_user_id";
	public static final int PRICE_TYPE = -1463157648;
	public static final String S_PRICE_TYPE = "price_type";

	// Variables
	private long mId;
	/**
	 * Numeric members use a separate presence flag; String members use null as unset instead.
	 */
	private boolean mHasId;
	/**
	 * apply_time is kept as a String, in whatever form it was assigned.
	 */
	private String mApplyTime;
	private String mBarCode;
	private String mCip;
	private String mCoverPhoto;
	private String mFailState;
	private long mBookVersionId;
	private boolean mHasBookVersionId;
	private long mGradeId;
	private boolean mHasGradeId;
	private int mSortId;
	private boolean mHasSortId;
	private long mSubjectId;
	private boolean mHasSubjectId;
	private String mVersion;
	private long mApplyUserId;
	private boolean mHasApplyUserId;
	private int mPriceType;
	private boolean mHasPriceType;

	// Methods
	public long getId() {
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public String getApplyTime() {
		// A null String counts as unset, so this throws for a null value as well as for one never
		// set.
		if (null != mApplyTime) {
			return mApplyTime;
		}
		throw new VModelAccessException(this, S_APPLY_TIME);
	}

	public String getBarCode() {
		if (null != mBarCode) {
			return mBarCode;
		}
		throw new VModelAccessException(this, S_BAR_CODE);
	}

	public String getCip() {
		if (null != mCip) {
			return mCip;
		}
		throw new VModelAccessException(this, S_CIP);
	}

	public String getCoverPhoto() {
		if (null != mCoverPhoto) {
			return mCoverPhoto;
		}
		throw new VModelAccessException(this, S_COVER_PHOTO);
	}

	public String getFailState() {
		if (null != mFailState) {
			return mFailState;
		}
		throw new VModelAccessException(this, S_FAIL_STATE);
	}

	public long getBookVersionId() {
		if (mHasBookVersionId) {
			return mBookVersionId;
		}
		throw new VModelAccessException(this, S_BOOK_VERSION_ID);
	}

	public long getGradeId() {
		if (mHasGradeId) {
			return mGradeId;
		}
		throw new VModelAccessException(this, S_GRADE_ID);
	}

	/**
	 * Returns an int, unlike the other id getters here, which return long.
	 */
	public int getSortId() {
		if (mHasSortId) {
			return mSortId;
		}
		throw new VModelAccessException(this, S_SORT_ID);
	}

	public long getSubjectId() {
		if (mHasSubjectId) {
			return mSubjectId;
		}
		throw new VModelAccessException(this, S_SUBJECT_ID);
	}

	public String getVersion() {
		if (null != mVersion) {
			return mVersion;
		}
		throw new VModelAccessException(this, S_VERSION);
	}

	public long getApplyUserId() {
		if (mHasApplyUserId) {
			return mApplyUserId;
		}
		throw new VModelAccessException(this, S_APPLY_USER_ID);
	}

	public int getPriceType() {
		if (mHasPriceType) {
			return mPriceType;
		}
		throw new VModelAccessException(this, S_PRICE_TYPE);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	/**
	 * Passing null makes the field unset again: hasApplyTime turns false and getApplyTime throws.
	 */
	public void setApplyTime(String v) {
		mApplyTime = v;
	}

	public void setBarCode(String v) {
		mBarCode = v;
	}

	public void setCip(String v) {
		mCip = v;
	}

	public void setCoverPhoto(String v) {
		mCoverPhoto = v;
	}

	public void setFailState(String v) {
		mFailState = v;
	}

	/**
	 * Any value, including 0 or a negative one, marks the field set; no setter here clears it.
	 */
	public void setBookVersionId(long v) {
		mBookVersionId = v;
		mHasBookVersionId = true;
	}

	public void setGradeId(long v) {
		mGradeId = v;
		mHasGradeId = true;
	}

	public void setSortId(int v) {
		mSortId = v;
		mHasSortId = true;
	}

	public void setSubjectId(long v) {
		mSubjectId = v;
		mHasSubjectId = true;
	}

	public void setVersion(String v) {
		mVersion = v;
	}

	public void setApplyUserId(long v) {
		mApplyUserId = v;
		mHasApplyUserId = true;
	}

	public void setPriceType(int v) {
		mPriceType = v;
		mHasPriceType = true;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasApplyTime() {
		return mApplyTime != null;
	}

	public boolean hasBarCode() {
		return mBarCode != null;
	}

	public boolean hasCip() {
		return mCip != null;
	}

	public boolean hasCoverPhoto() {
		return mCoverPhoto != null;
	}

	public boolean hasFailState() {
		return mFailState != null;
	}

	public boolean hasBookVersionId() {
		return mHasBookVersionId;
	}

	public boolean hasGradeId() {
		return mHasGradeId;
	}

	public boolean hasSortId() {
		return mHasSortId;
	}

	public boolean hasSubjectId() {
		return mHasSubjectId;
	}

	public boolean hasVersion() {
		return mVersion != null;
	}

	public boolean hasApplyUserId() {
		return mHasApplyUserId;
	}

	public boolean hasPriceType() {
		return mHasPriceType;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Positions 0 to 12 follow member order: id, apply_time, bar_code, cip, cover_photo,
		// fail_state, book_version_id, grade_id, sort_id, subject_id, version, apply_user_id,
		// price_type.
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case APPLY_TIME:
		case 1:
			// String fields pass no flag; the setter sees null for an unset value.
			setter.setStringValue(S_APPLY_TIME, mApplyTime);
			break;
		case BAR_CODE:
		case 2:
			setter.setStringValue(S_BAR_CODE, mBarCode);
			break;
		case CIP:
		case 3:
			setter.setStringValue(S_CIP, mCip);
			break;
		case COVER_PHOTO:
		case 4:
			setter.setStringValue(S_COVER_PHOTO, mCoverPhoto);
			break;
		case FAIL_STATE:
		case 5:
			setter.setStringValue(S_FAIL_STATE, mFailState);
			break;
		case BOOK_VERSION_ID:
		case 6:
			setter.setLongValue(mHasBookVersionId, S_BOOK_VERSION_ID, mBookVersionId);
			break;
		case GRADE_ID:
		case 7:
			setter.setLongValue(mHasGradeId, S_GRADE_ID, mGradeId);
			break;
		case SORT_ID:
		case 8:
			// sort_id and price_type go out as ints; the other ids as longs.
			setter.setIntValue(mHasSortId, S_SORT_ID, mSortId);
			break;
		case SUBJECT_ID:
		case 9:
			setter.setLongValue(mHasSubjectId, S_SUBJECT_ID, mSubjectId);
			break;
		case VERSION:
		case 10:
			setter.setStringValue(S_VERSION, mVersion);
			break;
		case APPLY_USER_ID:
		case 11:
			setter.setLongValue(mHasApplyUserId, S_APPLY_USER_ID, mApplyUserId);
			break;
		case PRICE_TYPE:
		case 12:
			setter.setIntValue(mHasPriceType, S_PRICE_TYPE, mPriceType);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		// Each case must read with the getter type that matches the member: long, int or String.
		switch (id) {
		case ID:
		case 0:
			setId(getter.getLongValue());
			break;
		case APPLY_TIME:
		case 1:
			setApplyTime(getter.getStringValue());
			break;
		case BAR_CODE:
		case 2:
			setBarCode(getter.getStringValue());
			break;
		case CIP:
		case 3:
			setCip(getter.getStringValue());
			break;
		case COVER_PHOTO:
		case 4:
			setCoverPhoto(getter.getStringValue());
			break;
		case FAIL_STATE:
		case 5:
			setFailState(getter.getStringValue());
			break;
		case BOOK_VERSION_ID:
		case 6:
			setBookVersionId(getter.getLongValue());
			break;
		case GRADE_ID:
		case 7:
			setGradeId(getter.getLongValue());
			break;
		case SORT_ID:
		case 8:
			setSortId(getter.getIntValue());
			break;
		case SUBJECT_ID:
		case 9:
			setSubjectId(getter.getLongValue());
			break;
		case VERSION:
		case 10:
			setVersion(getter.getStringValue());
			break;
		case APPLY_USER_ID:
		case 11:
			setApplyUserId(getter.getLongValue());
			break;
		case PRICE_TYPE:
		case 12:
			setPriceType(getter.getIntValue());
			break;
		default:
			// Unknown ids fall through to the base class, whose result is returned.
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Strings are copied as references; String is immutable, so target and source don't affect
		// each other.
		if (ret instanceof VZyApplyBook) {
			VZyApplyBook model = (VZyApplyBook) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mApplyTime = mApplyTime;
			model.mBarCode = mBarCode;
			model.mCip = mCip;
			model.mCoverPhoto = mCoverPhoto;
			model.mFailState = mFailState;
			model.mBookVersionId = mBookVersionId;
			model.mHasBookVersionId = mHasBookVersionId;
			model.mGradeId = mGradeId;
			model.mHasGradeId = mHasGradeId;
			model.mSortId = mSortId;
			model.mHasSortId = mHasSortId;
			model.mSubjectId = mSubjectId;
			model.mHasSubjectId = mHasSubjectId;
			model.mVersion = mVersion;
			model.mApplyUserId = mApplyUserId;
			model.mHasApplyUserId = mHasApplyUserId;
			model.mPriceType = mPriceType;
			model.mHasPriceType = mHasPriceType;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Thirteen own members; must match positions 0 to 12 in both switches.
		return super.getMemberCount() + 13;
	}
}
