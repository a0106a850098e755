/*
 * Holds twelve optional numeric values, a long id and eleven ints, each paired with a flag that
 * records whether it has been set, so an unset value can be told apart from zero. Setters store
 * the value and raise the flag, and has-methods report the flag. Getters throw
 * VModelAccessException instead of returning the default when the flag is down. The framework base
 * class reaches the same state through onObtainField and onAssignField, which map a field number
 * to one value. convert copies all values and flags into another instance before handing off to
 * the base class.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class RelaxAdvert extends VBaseObjectModel {
	/**
	 * Each S_ string is the name passed to the field setter when a value is written out, and to
	 * VModelAccessException when an unset value is read.
	 */
	public static final String S_ID = "id";
	public static final String S_ADVERT_NUM = "advert_num";
	public static final String S_ADVERT_SUM_Y = "advert_sum_y";
	public static final String S_ADVERT_NUM_Z = "advert_num_z";
	public static final String S_ADVERT_SUM = "advert_sum";
	public static final String S_ADVERT_TYPE = "advert_type";
	public static final String S_SCREEN_ADVERT = "screen_advert";
	public static final String S_RELAX_ADVERT = "relax_advert";
	public static final String S_IOS_NUM_X = "ios_num_x";
	public static final String S_IOS_SUM_Y = "ios_sum_y";
	public static final String S_IOS_NUM_Z = "ios_num_z";
	public static final String S_IOS_SUM = "ios_sum";
	/**
	 * Each int constant is a second selector for the same field as its position index, so either
	 * one works in onObtainField and onAssignField. Positions come from the case order 0 to 11 in
	 * those switches, not from the order here. All these values must differ from one another and
	 * from 0 to 11, since duplicate case labels do not compile.
	 */
	public static final int ID = 3355;
	public static final int ADVERT_NUM = 71778459;
	public static final int ADVERT_SUM_Y = 264243034;
	public static final int ADVERT_NUM_Z = 259625430;
	public static final int ADVERT_SUM = 71783264;
	public static final int ADVERT_TYPE = -2069652283;
	public static final int SCREEN_ADVERT = 1003461383;
	public static final int RELAX_ADVERT = 1719363683;
	public static final int IOS_NUM_X = 1182919501;
	public static final int IOS_SUM_Y = 1187537107;
	public static final int IOS_NUM_Z = 1182919503;
	public static final int IOS_SUM = 1985591065;

	/**
	 * mId is the only long; every other value is an int. Each value is followed by a flag that
	 * stays false until its setter runs.
	 */
	private long mId;
	private boolean mHasId;

	private int mAdvertNum;
	private boolean mHasAdvertNum;

	private int mAdvertSumY;
	private boolean mHasAdvertSumY;

	private int mAdvertNumZ;
	private boolean mHasAdvertNumZ;

	private int mAdvertSum;
	private boolean mHasAdvertSum;

	private int mAdvertType;
	private boolean mHasAdvertType;

	private int mScreenAdvert;
	private boolean mHasScreenAdvert;

	private int mRelaxAdvert;
	private boolean mHasRelaxAdvert;

	private int mIosNumX;
	private boolean mHasIosNumX;

	private int mIosSumY;
	private boolean mHasIosSumY;

	private int mIosNumZ;
	private boolean mHasIosNumZ;

	private int mIosSum;
	private boolean mHasIosSum;

	/**
	 * Every getter follows this pattern: return the value when its flag is up, otherwise throw. A
	 * fresh instance throws here even though mId holds 0, so callers that may meet an unset field
	 * should call the has-method first.
	 */
	public long getId() {
		if (mHasId)
			return mId;
		throw new VModelAccessException(this, S_ID);
	}

	public int getAdvertNum() {
		if (mHasAdvertNum)
			return mAdvertNum;
		throw new VModelAccessException(this, S_ADVERT_NUM);
	}

	public int getAdvertSumY() {
		if (mHasAdvertSumY)
			return mAdvertSumY;
		throw new VModelAccessException(this, S_ADVERT_SUM_Y);
	}

	public int getAdvertNumZ() {
		if (mHasAdvertNumZ)
			return mAdvertNumZ;
		throw new VModelAccessException(this, S_ADVERT_NUM_Z);
	}

	public int getAdvertSum() {
		if (mHasAdvertSum)
			return mAdvertSum;
		throw new VModelAccessException(this, S_ADVERT_SUM);
	}

	public int getAdvertType() {
		if (mHasAdvertType)
			return mAdvertType;
		throw new VModelAccessException(this, S_ADVERT_TYPE);
	}

	public int getScreenAdvert() {
		if (mHasScreenAdvert)
			return mScreenAdvert;
		throw new VModelAccessException(this, S_SCREEN_ADVERT);
	}

	public int getRelaxAdvert() {
		if (mHasRelaxAdvert)
			return mRelaxAdvert;
		throw new VModelAccessException(this, S_RELAX_ADVERT);
	}

	public int getIosNumX() {
		if (mHasIosNumX)
			return mIosNumX;
		throw new VModelAccessException(this, S_IOS_NUM_X);
	}

	public int getIosSumY() {
		if (mHasIosSumY)
			return mIosSumY;
		throw new VModelAccessException(this, S_IOS_SUM_Y);
	}

	public int getIosNumZ() {
		if (mHasIosNumZ)
			return mIosNumZ;
		throw new VModelAccessException(this, S_IOS_NUM_Z);
	}

	public int getIosSum() {
		if (mHasIosSum)
			return mIosSum;
		throw new VModelAccessException(this, S_IOS_SUM);
	}

	/**
	 * Every setter stores the value and raises its flag. Any number, zero or negative included,
	 * counts as set, and no setter lowers a flag again.
	 */
	public void setId(long id) {
		mId = id;
		mHasId = true;
	}

	public void setAdvertNum(int advert_num) {
		mAdvertNum = advert_num;
		mHasAdvertNum = true;
	}

	public void setAdvertSumY(int advert_sum_y) {
		mAdvertSumY = advert_sum_y;
		mHasAdvertSumY = true;
	}

	public void setAdvertNumZ(int advert_num_z) {
		mAdvertNumZ = advert_num_z;
		mHasAdvertNumZ = true;
	}

	public void setAdvertSum(int advert_sum) {
		mAdvertSum = advert_sum;
		mHasAdvertSum = true;
	}

	public void setAdvertType(int advert_type) {
		mAdvertType = advert_type;
		mHasAdvertType = true;
	}

	public void setScreenAdvert(int screen_advert) {
		mScreenAdvert = screen_advert;
		mHasScreenAdvert = true;
	}

	public void setRelaxAdvert(int relax_advert) {
		mRelaxAdvert = relax_advert;
		mHasRelaxAdvert = true;
	}

	public void setIosNumX(int ios_num_x) {
		mIosNumX = ios_num_x;
		mHasIosNumX = true;
	}

	public void setIosSumY(int ios_sum_y) {
		mIosSumY = ios_sum_y;
		mHasIosSumY = true;
	}

	public void setIosNumZ(int ios_num_z) {
		mIosNumZ = ios_num_z;
		mHasIosNumZ = true;
	}

	public void setIosSum(int ios_sum) {
		mIosSum = ios_sum;
		mHasIosSum = true;
	}

	/**
	 * Has-methods only read the flag and never throw, so they can be called before a getter to
	 * avoid its exception.
	 */
	public boolean hasId() {
		return mHasId;
	}

	public boolean hasAdvertNum() {
		return mHasAdvertNum;
	}

	public boolean hasAdvertSumY() {
		return mHasAdvertSumY;
	}

	public boolean hasAdvertNumZ() {
		return mHasAdvertNumZ;
	}

	public boolean hasAdvertSum() {
		return mHasAdvertSum;
	}

	public boolean hasAdvertType() {
		return mHasAdvertType;
	}

	public boolean hasScreenAdvert() {
		return mHasScreenAdvert;
	}

	public boolean hasRelaxAdvert() {
		return mHasRelaxAdvert;
	}

	public boolean hasIosNumX() {
		return mHasIosNumX;
	}

	public boolean hasIosSumY() {
		return mHasIosSumY;
	}

	public boolean hasIosNumZ() {
		return mHasIosNumZ;
	}

	public boolean hasIosSum() {
		return mHasIosSum;
	}

	@Override
	protected void onObtainField(int fieldId, IVFieldSetter setter) {
		switch (fieldId) {
		case 0:
		case ID:
			// Only id uses setLongValue; a new long field would need the long call here and
			// getLongValue in onAssignField.
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case 1:
		case ADVERT_NUM:
			setter.setIntValue(mHasAdvertNum, S_ADVERT_NUM, mAdvertNum);
			break;
		case 2:
		case ADVERT_SUM_Y:
			setter.setIntValue(mHasAdvertSumY, S_ADVERT_SUM_Y, mAdvertSumY);
			break;
		case 3:
		case ADVERT_NUM_Z:
			setter.setIntValue(mHasAdvertNumZ, S_ADVERT_NUM_Z, mAdvertNumZ);
			break;
		case 4:
		case ADVERT_SUM:
			setter.setIntValue(mHasAdvertSum, S_ADVERT_SUM, mAdvertSum);
			break;
		case 5:
		case ADVERT_TYPE:
			setter.setIntValue(mHasAdvertType, S_ADVERT_TYPE, mAdvertType);
			break;
		case 6:
		case SCREEN_ADVERT:
			setter.setIntValue(mHasScreenAdvert, S_SCREEN_ADVERT, mScreenAdvert);
			break;
		case 7:
		case RELAX_ADVERT:
			setter.setIntValue(mHasRelaxAdvert, S_RELAX_ADVERT, mRelaxAdvert);
			break;
		case 8:
		case IOS_NUM_X:
			setter.setIntValue(mHasIosNumX, S_IOS_NUM_X, mIosNumX);
			break;
		case 9:
		case IOS_SUM_Y:
			setter.setIntValue(mHasIosSumY, S_IOS_SUM_Y, mIosSumY);
			break;
		case 10:
		case IOS_NUM_Z:
			setter.setIntValue(mHasIosNumZ, S_IOS_NUM_Z, mIosNumZ);
			break;
		case 11:
		case IOS_SUM:
			setter.setIntValue(mHasIosSum, S_IOS_SUM, mIosSum);
			break;
		default:
			super.onObtainField(fieldId, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int fieldId, IVFieldGetter getter) {
		boolean ret = true;
		switch (fieldId) {
		case 0:
		case ID:
			setId(getter.getLongValue());
			break;
		case 1:
		case ADVERT_NUM:
			setAdvertNum(getter.getIntValue());
			break;
		case 2:
		case ADVERT_SUM_Y:
			setAdvertSumY(getter.getIntValue());
			break;
		case 3:
		case ADVERT_NUM_Z:
			setAdvertNumZ(getter.getIntValue());
			break;
		case 4:
		case ADVERT_SUM:
			setAdvertSum(getter.getIntValue());
			break;
		case 5:
		case ADVERT_TYPE:
			setAdvertType(getter.getIntValue());
			break;
		case 6:
		case SCREEN_ADVERT:
			setScreenAdvert(getter.getIntValue());
			break;
		case 7:
		case RELAX_ADVERT:
			setRelaxAdvert(getter.getIntValue());
			break;
		case 8:
		case IOS_NUM_X:
			setIosNumX(getter.getIntValue());
			break;
		case 9:
		case IOS_SUM_Y:
			setIosSumY(getter.getIntValue());
			break;
		case 10:
		case IOS_NUM_Z:
			setIosNumZ(getter.getIntValue());
			break;
		case 11:
		case IOS_SUM:
			setIosSum(getter.getIntValue());
			break;
		default:
			ret = super.onAssignField(fieldId, getter);
			break;
		}
		return ret;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IVModel> T convert(T data) {
		if (data instanceof RelaxAdvert) {
			RelaxAdvert model = (RelaxAdvert) data;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mAdvertNum = mAdvertNum;
			model.mHasAdvertNum = mHasAdvertNum;
			model.mAdvertSumY = mAdvertSumY;
			model.mHasAdvertSumY = mHasAdvertSumY;
			model.mAdvertNumZ = mAdvertNumZ;
			model.mHasAdvertNumZ = mHasAdvertNumZ;
			model.mAdvertSum = mAdvertSum;
			model.mHasAdvertSum = mHasAdvertSum;
			model.mAdvertType = mAdvertType;
			model.mHasAdvertType = mHasAdvertType;
			model.mScreenAdvert = mScreenAdvert;
			model.mHasScreenAdvert = mHasScreenAdvert;
			model.mRelaxAdvert = mRelaxAdvert;
			model.mHasRelaxAdvert = mHasRelaxAdvert;
			model.mIosNumX = mIosNumX;
			model.mHasIosNumX = mHasIosNumX;
			model.mIosSumY = mIosSumY;
			model.mHasIosSumY = mHasIosSumY;
			model.mIosNumZ = mIosNumZ;
			model.mHasIosNumZ = mHasIosNumZ;
			model.mIosSum = mIosSum;
			model.mHasIosSum = mHasIosSum;
		}
		return super.convert(data);
	}

	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 12;
	}

}
