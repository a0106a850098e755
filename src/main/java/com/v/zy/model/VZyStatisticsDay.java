package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A day of app use by a device, online (type 1) or offline.
 */
public class VZyStatisticsDay extends VBaseObjectModel {
	// Members
	public static final int TIME = 3560141;
	/**
	 * TIME equals VZyScoreRecord.TIME, and TYPE equals VZySchool.TYPE.
	 */
	public static final String S_TIME = "time";
	public static final int DEVICE_ID = 25209764;
	public static final String S_DEVICE_ID = "device_id";
	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";

	// Variables
	private String mTime;
	/**
	 * Device id and type are primitive, so their has-flags mark whether they were set. Time uses
	 * null.
	 */
	private long mDeviceId;
	private boolean mHasDeviceId;
	private int mType;
	private boolean mHasType;

	// Methods
	public String getTime() {
		if (null != mTime) {
			return mTime;
		}
		throw new VModelAccessException(this, S_TIME);
	}

	public long getDeviceId() {
		if (mHasDeviceId) {
			return mDeviceId;
		}
		throw new VModelAccessException(this, S_DEVICE_ID);
	}

	/**
	 * Throws until a type has been set. Zero is a valid type once set.
	 */
	public int getType() {
		if (mHasType) {
			return mType;
		}
		throw new VModelAccessException(this, S_TYPE);
	}

	public void setTime(String v) {
		mTime = v;
	}

	public void setDeviceId(long v) {
		mDeviceId = v;
		mHasDeviceId = true;
	}

	public void setType(int v) {
		mType = v;
		mHasType = true;
	}

	public boolean hasTime() {
		return mTime != null;
	}

	public boolean hasDeviceId() {
		return mHasDeviceId;
	}

	public boolean hasType() {
		return mHasType;
	}

	/**
	 * Positions 0 to 2 map to time, device_id, type. Other ids are passed up.
	 */
	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case TIME:
		case 0:
			setter.setStringValue(S_TIME, mTime);
			break;
		case DEVICE_ID:
		case 1:
			setter.setLongValue(mHasDeviceId, S_DEVICE_ID, mDeviceId);
			break;
		case TYPE:
		case 2:
			setter.setIntValue(mHasType, S_TYPE, mType);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	/**
	 * Returns true for the three local fields, else the superclass result.
	 */
	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case TIME:
		case 0:
			setTime(getter.getStringValue());
			break;
		case DEVICE_ID:
		case 1:
			setDeviceId(getter.getLongValue());
			break;
		case TYPE:
		case 2:
			setType(getter.getIntValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	/**
	 * Copies values and flags only into a VZyStatisticsDay.
	 */
	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyStatisticsDay) {
			VZyStatisticsDay model = (VZyStatisticsDay) ret;
			model.mTime = mTime;
			model.mDeviceId = mDeviceId;
			model.mHasDeviceId = mHasDeviceId;
			model.mType = mType;
			model.mHasType = mHasType;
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
