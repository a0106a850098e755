package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A volume (term) of a school year.
 */
public class VZyVolumes extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	/**
	 * Keys are String hashCodes: "type" gives 116*29791+121*961+112*31+101 = 3575610.
	 */
	public static final String S_ID = "id";
	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";
	public static final int NAME = 3373707;
	public static final String S_NAME = "name";

	// Variables
	private long mId;
	private boolean mHasId;
	/**
	 * Type is an int with its own has-flag, so that zero and unset differ.
	 */
	private int mType;
	private boolean mHasType;
	private String mName;

	// Methods
	public long getId() {
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public int getType() {
		if (mHasType) {
			return mType;
		}
		// Throws when type was never assigned.
		throw new VModelAccessException(this, S_TYPE);
	}

	public String getName() {
		if (null != mName) {
			return mName;
		}
		throw new VModelAccessException(this, S_NAME);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	public void setType(int v) {
		mType = v;
		mHasType = true;
	}

	public void setName(String v) {
		mName = v;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasName() {
		return mName != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Fields match their hash key or their position 0 to 2.
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case TYPE:
		case 1:
			setter.setIntValue(mHasType, S_TYPE, mType);
			break;
		case NAME:
		case 2:
			setter.setStringValue(S_NAME, mName);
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
		case TYPE:
		case 1:
			setType(getter.getIntValue());
			break;
		case NAME:
		case 2:
			setName(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Values and flags are copied only into another VZyVolumes.
		if (ret instanceof VZyVolumes) {
			VZyVolumes model = (VZyVolumes) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mType = mType;
			model.mHasType = mHasType;
			model.mName = mName;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Three own fields, matching positions 0 to 2.
		return super.getMemberCount() + 3;
	}
}
