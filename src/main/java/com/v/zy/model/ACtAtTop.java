/*
 * Holds a user id and an activity id with presence tracking and exposes both to the org.vwork
 * model framework by id. The user id uses a boolean flag set by its setter, the activity id counts
 * as absent while null, and getters throw VModelAccessException on an absent field.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class ACtAtTop extends VBaseObjectModel {
	public static final String S_USER_ID = "user_id";
	/**
	 * These ints equal the matching constants in ACtAtActivity.
	 */
	public static final int USER_ID = -147132913;
	public static final String S_ACTIVITY_ID = "activity_id";
	public static final int ACTIVITY_ID = -917278645;

	private long mUserId;
	private boolean mHasUserId;
	private String mActivityId;

	public  long getUserId() {
		if(!this.mHasUserId)
			throw new VModelAccessException(this, "user_id");
		return this.mUserId;
	}

	public  String getActivityId() {
		if(this.mActivityId == null)
			throw new VModelAccessException(this, "activity_id");
		return this.mActivityId;
	}

	public  void setUserId(long value) {
		this.mUserId = value;
		this.mHasUserId = true;
	}

	public  void setActivityId(String value) {
		this.mActivityId = value;
	}

	public  boolean hasUserId() {
		return this.mHasUserId;
	}

	public  boolean hasActivityId() {
		return this.mActivityId != null;
	}

	/**
	 * Accepts each field's named constant or its position, 0 or 1; other ids go to the base class.
	 */
	protected void onObtainField(int fieldId, IVFieldSetter setter) {
		switch(fieldId) {
		case USER_ID:
		case 0:
			setter.setLongValue(this.mHasUserId, "user_id", this.mUserId);
			break;
		case ACTIVITY_ID:
		case 1:
			setter.setStringValue("activity_id", this.mActivityId);
			break;
		default:
			super.onObtainField(fieldId, setter);
		}
	}

	protected boolean onAssignField(int fieldId, IVFieldGetter getter) {
		boolean assigned = true;
		switch(fieldId) {
		case USER_ID:
		case 0:
			this.setUserId(getter.getLongValue());
			break;
		case ACTIVITY_ID:
		case 1:
			this.setActivityId(getter.getStringValue());
			break;
		default:
			assigned = super.onAssignField(fieldId, getter);
		}
		return assigned;
	}

	/**
	 * Copies both fields and the flag only into ACtAtTop targets, then always defers to the base
	 * class.
	 */
	public<T extends IVModel> T convert(T toModel) {
		if(toModel instanceof ACtAtTop) {
			ACtAtTop t = (ACtAtTop)toModel;
			t.mUserId = this.mUserId;
			t.mHasUserId = this.mHasUserId;
			t.mActivityId = this.mActivityId;
		}
		return super.convert(toModel);
	}

	/**
	 * The 2 covers positions 0 and 1.
	 */
	public int getMemberCount() {
		return super.getMemberCount() + 2;
	}

}
