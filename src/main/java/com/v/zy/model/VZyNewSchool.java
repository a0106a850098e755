package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A school row, also used as the filter of a school search.
 */
public class VZyNewSchool extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	/**
	 * Each int id pairs with the S_ string after it; the string is the key used by the setter and
	 * by access errors.
	 */
	public static final String S_ID = "id";
	public static final int CITY = 3053931;
	public static final String S_CITY = "city";
	public static final int DIST = 3083686;
	public static final String S_DIST = "dist";
	public static final int PROVINCE = -987485392;
	public static final String S_PROVINCE = "province";
	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";
	public static final int SCHOOL_NAME = 1327489142;
	public static final String S_SCHOOL_NAME = "school_name";
	public static final int STU_NUM = -1879286021;
	public static final String S_STU_NUM = "stu_num";

	// Variables
	private long mId;
	/**
	 * The long and int fields carry has-flags because 0 is a valid value; String fields use null
	 * for unset.
	 */
	private boolean mHasId;
	private String mCity;
	private String mDist;
	private String mProvince;
	private int mType;
	private boolean mHasType;
	private String mSchoolName;
	private int mStuNum;
	private boolean mHasStuNum;

	// Methods
	public long getId() {
		// An unset id throws instead of returning 0; use hasId first when the row may lack one.
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public String getCity() {
		// Each String getter throws on null, so an empty filter field must be tested with its
		// has-method.
		if (null != mCity) {
			return mCity;
		}
		throw new VModelAccessException(this, S_CITY);
	}

	public String getDist() {
		if (null != mDist) {
			return mDist;
		}
		throw new VModelAccessException(this, S_DIST);
	}

	public String getProvince() {
		if (null != mProvince) {
			return mProvince;
		}
		throw new VModelAccessException(this, S_PROVINCE);
	}

	public int getType() {
		if (mHasType) {
			return mType;
		}
		throw new VModelAccessException(this, S_TYPE);
	}

	public String getSchoolName() {
		if (null != mSchoolName) {
			return mSchoolName;
		}
		throw new VModelAccessException(this, S_SCHOOL_NAME);
	}

	public int getStuNum() {
		if (mHasStuNum) {
			return mStuNum;
		}
		throw new VModelAccessException(this, S_STU_NUM);
	}

	public void setId(long v) {
		mId = v;
		// No setter clears this flag; a set id stays present on this object.
		mHasId = true;
	}

	public void setCity(String v) {
		// Null here makes the city unset again, and likewise for the other String setters.
		mCity = v;
	}

	public void setDist(String v) {
		mDist = v;
	}

	public void setProvince(String v) {
		mProvince = v;
	}

	public void setType(int v) {
		mType = v;
		mHasType = true;
	}

	public void setSchoolName(String v) {
		mSchoolName = v;
	}

	public void setStuNum(int v) {
		mStuNum = v;
		mHasStuNum = true;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasCity() {
		return mCity != null;
	}

	public boolean hasDist() {
		return mDist != null;
	}

	public boolean hasProvince() {
		return mProvince != null;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasSchoolName() {
		return mSchoolName != null;
	}

	public boolean hasStuNum() {
		return mHasStuNum;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case ID:
		// Cases 0 to 6 alias the named ids in declaration order; a new field needs both a named
		// and a positional case.
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case CITY:
		case 1:
			setter.setStringValue(S_CITY, mCity);
			break;
		case DIST:
		case 2:
			setter.setStringValue(S_DIST, mDist);
			break;
		case PROVINCE:
		case 3:
			setter.setStringValue(S_PROVINCE, mProvince);
			break;
		case TYPE:
		case 4:
			setter.setIntValue(mHasType, S_TYPE, mType);
			break;
		case SCHOOL_NAME:
		case 5:
			setter.setStringValue(S_SCHOOL_NAME, mSchoolName);
			break;
		case STU_NUM:
		case 6:
			// The has-flag goes with the value because a count of 0 differs from no count.
			setter.setIntValue(mHasStuNum, S_STU_NUM, mStuNum);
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
		case CITY:
		case 1:
			setCity(getter.getStringValue());
			break;
		case DIST:
		case 2:
			setDist(getter.getStringValue());
			break;
		case PROVINCE:
		case 3:
			setProvince(getter.getStringValue());
			break;
		case TYPE:
		case 4:
			setType(getter.getIntValue());
			break;
		case SCHOOL_NAME:
		case 5:
			setSchoolName(getter.getStringValue());
			break;
		case STU_NUM:
		case 6:
			setStuNum(getter.getIntValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		// True marks the id as handled; unknown ids are passed to the base class.
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyNewSchool) {
			VZyNewSchool model = (VZyNewSchool) ret;
			// Each value is copied with its flag so unset fields stay unset on the target; strings
			// are shared references.
			model.mId = mId;
			model.mHasId = mHasId;
			model.mCity = mCity;
			model.mDist = mDist;
			model.mProvince = mProvince;
			model.mType = mType;
			model.mHasType = mHasType;
			model.mSchoolName = mSchoolName;
			model.mStuNum = mStuNum;
			model.mHasStuNum = mHasStuNum;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Seven fields handled above, at positions 0 to 6; change both together.
		return super.getMemberCount() + 7;
	}
}
