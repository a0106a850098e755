/*
 * Holds six optional values: a long id, the ints app_type, status and type, and the strings device
 * and time. The numeric fields use set flags, while the strings count as set whenever they are
 * non-null. Getters throw VModelAccessException when a field is unset. The field order differs
 * from RelaxAdvertCounts, so the same position number selects different fields in the two classes,
 * while constants with the same name share values.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class RelaxAdvertPostCounts extends VBaseObjectModel {
	public static final String S_ID = "id";
	public static final String S_APP_TYPE = "app_type";
	public static final String S_STATUS = "status";
	public static final String S_DEVICE = "device";
	public static final String S_TYPE = "type";
	public static final String S_TIME = "time";
	public static final int ID = 3355;
	public static final int APP_TYPE = 1167850136;
	public static final int STATUS = -892481550;
	public static final int DEVICE = -1335157162;
	public static final int TYPE = 3575610;
	public static final int TIME = 3560141;

	private long mId;
	private boolean mHasId;

	private int mAppType;
	private boolean mHasAppType;

	private int mStatus;
	private boolean mHasStatus;

	/**
	 * device sits between two flagged int fields but, like time, has no flag of its own; setting
	 * it to null makes it unset again.
	 */
	private String mDevice;

	private int mType;
	private boolean mHasType;

	private String mTime;

	public long getId() {
		if (mHasId)
			return mId;
		throw new VModelAccessException(this, S_ID);
	}

	public int getAppType() {
		if (mHasAppType)
			return mAppType;
		throw new VModelAccessException(this, S_APP_TYPE);
	}

	public int getStatus() {
		if (mHasStatus)
			return mStatus;
		throw new VModelAccessException(this, S_STATUS);
	}

	/**
	 * Returns the string only when it is non-null and otherwise throws, so hasDevice is the check
	 * to use first.
	 */
	public String getDevice() {
		if (mDevice != null)
			return mDevice;
		throw new VModelAccessException(this, S_DEVICE);
	}

	public int getType() {
		if (mHasType)
			return mType;
		throw new VModelAccessException(this, S_TYPE);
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

	public void setAppType(int app_type) {
		mAppType = app_type;
		mHasAppType = true;
	}

	public void setStatus(int status) {
		mStatus = status;
		mHasStatus = true;
	}

	public void setDevice(String device) {
		mDevice = device;
	}

	public void setType(int type) {
		mType = type;
		mHasType = true;
	}

	public void setTime(String time) {
		mTime = time;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasAppType() {
		return mHasAppType;
	}

	public boolean hasStatus() {
		return mHasStatus;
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
	protected void onObtainField(int fieldId, IVFieldSetter setter) {
		// Positions follow this class's own order. Here 4 selects type, whereas in
		// RelaxAdvertCounts 4 selects device, so code using positions must know which class it
		// holds. Named constants such as TYPE carry the same value in both classes. Unknown ids
		// fall through to the base class.
		switch (fieldId) {
		case 0:
		case ID:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case 1:
		case APP_TYPE:
			setter.setIntValue(mHasAppType, S_APP_TYPE, mAppType);
			break;
		case 2:
		case STATUS:
			setter.setIntValue(mHasStatus, S_STATUS, mStatus);
			break;
		case 3:
		case DEVICE:
			setter.setStringValue(S_DEVICE, mDevice);
			break;
		case 4:
		case TYPE:
			setter.setIntValue(mHasType, S_TYPE, mType);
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
		case APP_TYPE:
			setAppType(getter.getIntValue());
			break;
		case 2:
		case STATUS:
			setStatus(getter.getIntValue());
			break;
		case 3:
		case DEVICE:
			setDevice(getter.getStringValue());
			break;
		case 4:
		case TYPE:
			setType(getter.getIntValue());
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
		// Copies values and numeric flags into a target of the same class. Strings carry their
		// null or non-null state with them, so the target's has-methods answer the same as this
		// object's. The base conversion runs afterwards for any target type.
		if (data instanceof RelaxAdvertPostCounts) {
			RelaxAdvertPostCounts model = (RelaxAdvertPostCounts) data;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mAppType = mAppType;
			model.mHasAppType = mHasAppType;
			model.mStatus = mStatus;
			model.mHasStatus = mHasStatus;
			model.mDevice = mDevice;
			model.mType = mType;
			model.mHasType = mHasType;
			model.mTime = mTime;
		}
		return super.convert(data);
	}

	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 6;
	}

}
