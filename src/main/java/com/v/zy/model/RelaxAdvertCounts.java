/*
 * Holds six optional values for one record: two longs (id and user_id), two ints (type and
 * app_type) and two strings (device and time). The numeric fields carry flags that their setters
 * raise, while the strings count as set whenever they are non-null, so passing null to setDevice
 * or setTime makes that field unset again. Getters throw VModelAccessException for an unset field.
 * onObtainField, onAssignField and convert give the framework base class access to the same six
 * fields by position or by named constant.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class RelaxAdvertCounts extends VBaseObjectModel {
	public static final String S_ID = "id";
	public static final String S_USER_ID = "user_id";
	public static final String S_TYPE = "type";
	public static final String S_APP_TYPE = "app_type";
	public static final String S_DEVICE = "device";
	public static final String S_TIME = "time";
	public static final int ID = 3355;
	public static final int USER_ID = -147132913;
	public static final int TYPE = 3575610;
	public static final int APP_TYPE = 1167850136;
	public static final int DEVICE = -1335157162;
	public static final int TIME = 3560141;

	private long mId;
	private boolean mHasId;

	private long mUserId;
	private boolean mHasUserId;

	private int mType;
	private boolean mHasType;

	private int mAppType;
	private boolean mHasAppType;

	/**
	 * No flag backs the string fields: null is the unset state, and an empty string counts as set.
	 */
	private String mDevice;

	private String mTime;

	public long getId() {
		if (mHasId)
			return mId;
		throw new VModelAccessException(this, S_ID);
	}

	public long getUserId() {
		if (mHasUserId)
			return mUserId;
		throw new VModelAccessException(this, S_USER_ID);
	}

	public int getType() {
		if (mHasType)
			return mType;
		throw new VModelAccessException(this, S_TYPE);
	}

	public int getAppType() {
		if (mHasAppType)
			return mAppType;
		throw new VModelAccessException(this, S_APP_TYPE);
	}

	/**
	 * Throws on null rather than returning it, so call hasDevice first when the value may be
	 * absent.
	 */
	public String getDevice() {
		if (mDevice != null)
			return mDevice;
		throw new VModelAccessException(this, S_DEVICE);
	}

	public String getTime() {
		if (mTime != null)
			return mTime;
		throw new VModelAccessException(this, S_TIME);
	}

	public void setId(long id) {
		mId = id;
		mHasId = true;
	}

	public void setUserId(long user_id) {
		mUserId = user_id;
		mHasUserId = true;
	}

	public void setType(int type) {
		mType = type;
		mHasType = true;
	}

	public void setAppType(int app_type) {
		mAppType = app_type;
		mHasAppType = true;
	}

	public void setDevice(String device) {
		mDevice = device;
	}

	public void setTime(String time) {
		mTime = time;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasAppType() {
		return mHasAppType;
	}

	public boolean hasDevice() {
		return mDevice != null;
	}

	public boolean hasTime() {
		return mTime != null;
	}

	@Override
	protected void onObtainField(int fieldId, IVFieldSetter setter) {
		// Position 0 to 5 or the matching named constant selects the field, and any other id goes
		// to the base class. String fields are written without a flag, so a null value itself
		// marks them as unset.
		switch (fieldId) {
		case 0:
		case ID:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case 1:
		case USER_ID:
			setter.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		case 2:
		case TYPE:
			setter.setIntValue(mHasType, S_TYPE, mType);
			break;
		case 3:
		case APP_TYPE:
			setter.setIntValue(mHasAppType, S_APP_TYPE, mAppType);
			break;
		case 4:
		case DEVICE:
			setter.setStringValue(S_DEVICE, mDevice);
			break;
		case 5:
		case TIME:
			setter.setStringValue(S_TIME, mTime);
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
		case USER_ID:
			setUserId(getter.getLongValue());
			break;
		case 2:
		case TYPE:
			setType(getter.getIntValue());
			break;
		case 3:
		case APP_TYPE:
			setAppType(getter.getIntValue());
			break;
		case 4:
		case DEVICE:
			setDevice(getter.getStringValue());
			break;
		case 5:
		case TIME:
			setTime(getter.getStringValue());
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
		// Copies each value and numeric flag into a target of the same class, so null strings stay
		// unset on the target. The string references are shared, and since String is immutable the
		// two objects cannot affect each other through them.
		if (data instanceof RelaxAdvertCounts) {
			RelaxAdvertCounts model = (RelaxAdvertCounts) data;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mUserId = mUserId;
			model.mHasUserId = mHasUserId;
			model.mType = mType;
			model.mHasType = mHasType;
			model.mAppType = mAppType;
			model.mHasAppType = mHasAppType;
			model.mDevice = mDevice;
			model.mTime = mTime;
		}
		return super.convert(data);
	}

	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 6;
	}

}
