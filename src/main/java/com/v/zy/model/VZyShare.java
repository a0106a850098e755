package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A share made by a user, reported for its reward.
 */
public class VZyShare extends VBaseObjectModel {
	// Members
	public static final int APP_TYPE = 1167850136;
	public static final String S_APP_TYPE = "app_type";
	public static final int CLICK_TAG = -1964724125;
	public static final String S_CLICK_TAG = "click_tag";
	public static final int SHARE_TYPE = -1787950182;
	public static final String S_SHARE_TYPE = "share_type";
	/**
	 * Same value as VZyQuestionNaireUser.USER_ID.
	 */
	public static final int USER_ID = -147132913;
	public static final String S_USER_ID = "user_id";

	// Variables
	private int mAppType;
	/**
	 * Every field here is primitive, so each keeps its own has-flag. A value of 0 is then distinct
	 * from unset.
	 */
	private boolean mHasAppType;
	private int mClickTag;
	private boolean mHasClickTag;
	private int mShareType;
	private boolean mHasShareType;
	private long mUserId;
	private boolean mHasUserId;

	// Methods
	public int getAppType() {
		// Throws until setAppType or convert has set the flag.
		if (mHasAppType) {
			return mAppType;
		}
		throw new VModelAccessException(this, S_APP_TYPE);
	}

	public int getClickTag() {
		if (mHasClickTag) {
			return mClickTag;
		}
		throw new VModelAccessException(this, S_CLICK_TAG);
	}

	public int getShareType() {
		if (mHasShareType) {
			return mShareType;
		}
		throw new VModelAccessException(this, S_SHARE_TYPE);
	}

	public long getUserId() {
		if (mHasUserId) {
			return mUserId;
		}
		throw new VModelAccessException(this, S_USER_ID);
	}

	public void setAppType(int v) {
		mAppType = v;
		mHasAppType = true;
	}

	public void setClickTag(int v) {
		mClickTag = v;
		mHasClickTag = true;
	}

	public void setShareType(int v) {
		mShareType = v;
		mHasShareType = true;
	}

	public void setUserId(long v) {
		mUserId = v;
		mHasUserId = true;
	}

	public boolean hasAppType() {
		return mHasAppType;
	}

	public boolean hasClickTag() {
		return mHasClickTag;
	}

	public boolean hasShareType() {
		return mHasShareType;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	/**
	 * Positions 0 to 3 map to app_type, click_tag, share_type, user_id. Others go to the
	 * superclass.
	 */
	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case APP_TYPE:
		case 0:
			setter.setIntValue(mHasAppType, S_APP_TYPE, mAppType);
			break;
		case CLICK_TAG:
		case 1:
			setter.setIntValue(mHasClickTag, S_CLICK_TAG, mClickTag);
			break;
		case SHARE_TYPE:
		case 2:
			setter.setIntValue(mHasShareType, S_SHARE_TYPE, mShareType);
			break;
		case USER_ID:
		case 3:
			setter.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	/**
	 * Returns true for the four local fields, otherwise the superclass's result.
	 */
	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case APP_TYPE:
		case 0:
			setAppType(getter.getIntValue());
			break;
		case CLICK_TAG:
		case 1:
			setClickTag(getter.getIntValue());
			break;
		case SHARE_TYPE:
		case 2:
			setShareType(getter.getIntValue());
			break;
		case USER_ID:
		case 3:
			setUserId(getter.getLongValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	/**
	 * Copies all four values with their flags, only into a VZyShare.
	 */
	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyShare) {
			VZyShare model = (VZyShare) ret;
			model.mAppType = mAppType;
			model.mHasAppType = mHasAppType;
			model.mClickTag = mClickTag;
			model.mHasClickTag = mHasClickTag;
			model.mShareType = mShareType;
			model.mHasShareType = mHasShareType;
			model.mUserId = mUserId;
			model.mHasUserId = mHasUserId;
		}
		return super.convert(ret);
	}

	/**
	 * Four local fields, positional cases 0 to 3.
	 */
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 4;
	}
}
