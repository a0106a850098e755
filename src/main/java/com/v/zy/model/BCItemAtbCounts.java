package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * Click count of a shop item, sent by a user or, for guests, by device number.
 */
public class BCItemAtbCounts extends VBaseObjectModel {
	// Members
	public static final int ITEMATB_ID = -1894360674;
	public static final String S_ITEMATB_ID = "itematb_id";
	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";
	public static final int USER_ID = -147132913;
	public static final String S_USER_ID = "user_id";

	// Variables
	private long mItematbId;
	/**
	 * Number fields carry a flag because a primitive cannot be null. String fields use null for
	 * unset.
	 */
	private boolean mHasItematbId;
	private int mType;
	private boolean mHasType;
	private String mUserId;

	// Methods
	public long getItematbId() {
		// Getters throw VModelAccessException on an unset field, so check hasX first.
		if (mHasItematbId) {
			return mItematbId;
		}
		throw new VModelAccessException(this, S_ITEMATB_ID);
	}

	public int getType() {
		if (mHasType) {
			return mType;
		}
		throw new VModelAccessException(this, S_TYPE);
	}

	public String getUserId() {
		if (null != mUserId) {
			return mUserId;
		}
		throw new VModelAccessException(this, S_USER_ID);
	}

	public void setItematbId(long v) {
		mItematbId = v;
		mHasItematbId = true;
	}

	public void setType(int v) {
		mType = v;
		mHasType = true;
	}

	public void setUserId(String v) {
		mUserId = v;
	}

	public boolean hasItematbId() {
		return mHasItematbId;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasUserId() {
		return mUserId != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// A field is matched by its id constant or by its position 0..2. Positions must keep this
		// order and agree with getMemberCount.
		switch (id) {
		case ITEMATB_ID:
		case 0:
			// The flag goes along, so an unset number is told apart from 0.
			setter.setLongValue(mHasItematbId, S_ITEMATB_ID, mItematbId);
			break;
		case TYPE:
		case 1:
			setter.setIntValue(mHasType, S_TYPE, mType);
			break;
		case USER_ID:
		case 2:
			setter.setStringValue(S_USER_ID, mUserId);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case ITEMATB_ID:
		case 0:
			// Assigning a value also marks it set.
			setItematbId(getter.getLongValue());
			break;
		case TYPE:
		case 1:
			setType(getter.getIntValue());
			break;
		case USER_ID:
		case 2:
			setUserId(getter.getStringValue());
			break;
		default:
			// Ids not handled here go to the superclass; true means handled.
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Values and set flags are copied only when the target is this class.
		if (ret instanceof BCItemAtbCounts) {
			BCItemAtbCounts model = (BCItemAtbCounts) ret;
			model.mItematbId = mItematbId;
			model.mHasItematbId = mHasItematbId;
			model.mType = mType;
			model.mHasType = mHasType;
			model.mUserId = mUserId;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Three members here; raise this with each new field.
		return super.getMemberCount() + 3;
	}
}
