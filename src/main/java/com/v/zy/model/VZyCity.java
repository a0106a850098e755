package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A city; type 0 has a lower level to choose.
 */
public class VZyCity extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	public static final String S_ID = "id";
	public static final int NAME = 3373707;
	public static final String S_NAME = "name";
	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";

	// Variables
	private long mId;
	/**
	 * The has-flags tell an id or type of 0 apart from one that was never set.
	 */
	private boolean mHasId;
	private String mName;
	private int mType;
	private boolean mHasType;

	// Methods
	public long getId() {
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public String getName() {
		if (null != mName) {
			return mName;
		}
		throw new VModelAccessException(this, S_NAME);
	}

	/**
	 * Throws when type was never set, so test hasType before branching on type 0.
	 */
	public int getType() {
		if (mHasType) {
			return mType;
		}
		throw new VModelAccessException(this, S_TYPE);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	public void setName(String v) {
		mName = v;
	}

	public void setType(int v) {
		mType = v;
		mHasType = true;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasName() {
		return mName != null;
	}

	public boolean hasType() {
		return mHasType;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Both positions 0 to 2 and member ids select a field; keep the order in step with
		// getMemberCount's 3.
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case NAME:
		case 1:
			setter.setStringValue(S_NAME, mName);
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

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case ID:
		case 0:
			setId(getter.getLongValue());
			break;
		case NAME:
		case 1:
			setName(getter.getStringValue());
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

	@Override
	public <T extends IVModel> T convert(T ret) {
		// A ret of another type gets only what super.convert copies.
		if (ret instanceof VZyCity) {
			VZyCity model = (VZyCity) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mName = mName;
			model.mType = mType;
			model.mHasType = mHasType;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 3;
	}
}
