package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A daily visit of a device; the id returned is kept as the device id.
 */
public class VZyStatisticsUV extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	/**
	 * ID is the String hashCode of S_ID: 105*31+100 = 3355. Every int key here follows the same
	 * rule, so renaming a field means changing both.
	 */
	public static final String S_ID = "id";
	public static final int DEVICE_NUM = 781508125;
	public static final String S_DEVICE_NUM = "device_num";
	public static final int SOURCE_TYPE = -84625186;
	public static final String S_SOURCE_TYPE = "source_type";
	public static final int TIME = 3560141;
	public static final String S_TIME = "time";
	public static final int VERSION_NUM = 689425311;
	public static final String S_VERSION_NUM = "version_num";

	// Variables
	private long mId;
	/**
	 * Primitive fields keep a separate has-flag. String fields count as absent while null.
	 */
	private boolean mHasId;
	private String mDeviceNum;
	private int mSourceType;
	private boolean mHasSourceType;
	private String mTime;
	private String mVersionNum;

	// Methods
	public long getId() {
		if (mHasId) {
			return mId;
		}
		// An unset field throws rather than returning a default, so callers check hasId first.
		throw new VModelAccessException(this, S_ID);
	}

	public String getDeviceNum() {
		if (null != mDeviceNum) {
			return mDeviceNum;
		}
		throw new VModelAccessException(this, S_DEVICE_NUM);
	}

	public int getSourceType() {
		if (mHasSourceType) {
			return mSourceType;
		}
		throw new VModelAccessException(this, S_SOURCE_TYPE);
	}

	public String getTime() {
		if (null != mTime) {
			return mTime;
		}
		throw new VModelAccessException(this, S_TIME);
	}

	public String getVersionNum() {
		if (null != mVersionNum) {
			return mVersionNum;
		}
		throw new VModelAccessException(this, S_VERSION_NUM);
	}

	public void setId(long v) {
		mId = v;
		// Any value, zero included, marks the id as present, and nothing clears the flag again.
		mHasId = true;
	}

	public void setDeviceNum(String v) {
		// Passing null makes the field absent again.
		mDeviceNum = v;
	}

	public void setSourceType(int v) {
		mSourceType = v;
		mHasSourceType = true;
	}

	public void setTime(String v) {
		mTime = v;
	}

	public void setVersionNum(String v) {
		mVersionNum = v;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasDeviceNum() {
		return mDeviceNum != null;
	}

	public boolean hasSourceType() {
		return mHasSourceType;
	}

	public boolean hasTime() {
		return mTime != null;
	}

	public boolean hasVersionNum() {
		return mVersionNum != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Each field answers to its hash key and to its position 0 to 4. These positions must stay
		// in step with getMemberCount.
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case DEVICE_NUM:
		case 1:
			setter.setStringValue(S_DEVICE_NUM, mDeviceNum);
			break;
		case SOURCE_TYPE:
		case 2:
			setter.setIntValue(mHasSourceType, S_SOURCE_TYPE, mSourceType);
			break;
		case TIME:
		case 3:
			setter.setStringValue(S_TIME, mTime);
			break;
		case VERSION_NUM:
		case 4:
			setter.setStringValue(S_VERSION_NUM, mVersionNum);
			break;
		// Ids this class does not own go to the base class.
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
		case DEVICE_NUM:
		case 1:
			setDeviceNum(getter.getStringValue());
			break;
		case SOURCE_TYPE:
		case 2:
			setSourceType(getter.getIntValue());
			break;
		case TIME:
		case 3:
			setTime(getter.getStringValue());
			break;
		case VERSION_NUM:
		case 4:
			setVersionNum(getter.getStringValue());
			break;
		// For ids this class does not own, the base class result is returned.
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Fields are copied only when the target is this type. The base class then handles its own
		// part.
		if (ret instanceof VZyStatisticsUV) {
			VZyStatisticsUV model = (VZyStatisticsUV) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mDeviceNum = mDeviceNum;
			model.mSourceType = mSourceType;
			model.mHasSourceType = mHasSourceType;
			model.mTime = mTime;
			model.mVersionNum = mVersionNum;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Five own fields, matching positions 0 to 4 in the switches.
		return super.getMemberCount() + 5;
	}
}
