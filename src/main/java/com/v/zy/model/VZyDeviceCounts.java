/*
 * Holds one record of six fields (id, user id, mac, device, type, time) for the vwork model
 * framework. Primitive fields carry a separate "has" flag set by their setter, while string fields
 * count as present when non-null, and every getter throws VModelAccessException for an absent
 * field. onObtainField and onAssignField let the framework read or write any field by its named
 * constant or by its position 0 to 5, and convert copies the whole state into another instance
 * before the base class runs.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class VZyDeviceCounts extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;// 主键
	public static final String S_ID = "id";
	public static final int USER_ID = -147132913;// 用户id
	public static final String S_USER_ID = "user_id";
	public static final int MAC = 107855;// mac地址
	public static final String S_MAC = "mac";
	public static final int DEVICE = -1335157162;// 设备标识
	public static final String S_DEVICE = "device";
	public static final int TYPE = 3575610;// 类型
	public static final String S_TYPE = "type";
	public static final int TIME = 3560141;// 报存时间
	public static final String S_TIME = "time";

	// Variables
	private long mId;
	/**
	 * Set only by setId; it lets an id of 0 be told apart from an id that was never assigned,
	 * because a long has no null.
	 */
	private boolean mHasId;
	private long mUserId;
	private boolean mHasUserId;
	private String mMac;
	private String mDevice;
	private int mType;
	private boolean mHasType;
	private String mTime;

	// Methods
	public long getId() {
		// Reading before setId throws instead of returning the default 0.
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public long getUserId() {
		if (mHasUserId) {
			return mUserId;
		}
		throw new VModelAccessException(this, S_USER_ID);
	}

	public String getMac() {
		// Strings use null as "absent", so setMac(null) turns hasMac back to false and makes this
		// getter throw again.
		if (null != mMac) {
			return mMac;
		}
		throw new VModelAccessException(this, S_MAC);
	}

	public String getDevice() {
		if (null != mDevice) {
			return mDevice;
		}
		throw new VModelAccessException(this, S_DEVICE);
	}

	public int getType() {
		if (mHasType) {
			return mType;
		}
		throw new VModelAccessException(this, S_TYPE);
	}

	public String getTime() {
		if (null != mTime) {
			return mTime;
		}
		throw new VModelAccessException(this, S_TIME);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	public void setUserId(long v) {
		mUserId = v;
		mHasUserId = true;
	}

	public void setMac(String v) {
		mMac = v;
	}

	public void setDevice(String v) {
		mDevice = v;
	}

	public void setType(int v) {
		mType = v;
		mHasType = true;
	}

	public void setTime(String v) {
		mTime = v;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	public boolean hasMac() {
		return mMac != null;
	}

	public boolean hasDevice() {
		return mDevice != null;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasTime() {
		return mTime != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Each field answers to two keys, its named constant and its position, so ID and 0 both
		// reach the id field.
		switch (id) {
		case ID:
		case 0:
			// The has flag goes with the value so the setter can tell an unset 0 from a real 0;
			// string fields pass no flag because null already marks absence.
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case USER_ID:
		case 1:
			setter.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		case MAC:
		case 2:
			setter.setStringValue(S_MAC, mMac);
			break;
		case DEVICE:
		case 3:
			setter.setStringValue(S_DEVICE, mDevice);
			break;
		case TYPE:
		case 4:
			setter.setIntValue(mHasType, S_TYPE, mType);
			break;
		case TIME:
		case 5:
			setter.setStringValue(S_TIME, mTime);
			break;
		default:
			// Ids not matched here go to the base class.
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		// Each value goes through the public setter, so the matching has flag is raised as a side
		// effect.
		switch (id) {
		case ID:
		case 0:
			setId(getter.getLongValue());
			break;
		case USER_ID:
		case 1:
			setUserId(getter.getLongValue());
			break;
		case MAC:
		case 2:
			setMac(getter.getStringValue());
			break;
		case DEVICE:
		case 3:
			setDevice(getter.getStringValue());
			break;
		case TYPE:
		case 4:
			setType(getter.getIntValue());
			break;
		case TIME:
		case 5:
			setTime(getter.getStringValue());
			break;
		default:
			// The base class's answer is returned for unknown ids, while every case matched here
			// reports true.
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Fields are copied only when the target is this same class; the base class's convert
		// still runs for every target.
		if (ret instanceof VZyDeviceCounts) {
			VZyDeviceCounts model = (VZyDeviceCounts) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mUserId = mUserId;
			model.mHasUserId = mHasUserId;
			model.mMac = mMac;
			model.mDevice = mDevice;
			model.mType = mType;
			model.mHasType = mHasType;
			model.mTime = mTime;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// The six positions 0 to 5 used in the switches are added to whatever count the base class
		// reports.
		return super.getMemberCount() + 6;
	}
}
