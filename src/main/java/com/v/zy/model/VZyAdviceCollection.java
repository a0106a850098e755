package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A user collecting a message-board post.
 */
public class VZyAdviceCollection extends VBaseObjectModel {
	// Members
	public static final int ADVICE_ID = -590204478;
	public static final String S_ADVICE_ID = "advice_id";
	public static final int USER_ID = -147132913;
	public static final String S_USER_ID = "user_id";

	// Variables
	private long mAdviceId;
	/**
	 * Presence flag for mAdviceId: 0 is a valid id, so only this flag tells set from unset.
	 */
	private boolean mHasAdviceId;
	private long mUserId;
	private boolean mHasUserId;

	// Methods
	public long getAdviceId() {
		// Reading an unset field throws rather than returning the default 0.
		if (mHasAdviceId) {
			return mAdviceId;
		}
		throw new VModelAccessException(this, S_ADVICE_ID);
	}

	public long getUserId() {
		if (mHasUserId) {
			return mUserId;
		}
		throw new VModelAccessException(this, S_USER_ID);
	}

	public void setAdviceId(long v) {
		mAdviceId = v;
		mHasAdviceId = true;
	}

	public void setUserId(long v) {
		mUserId = v;
		mHasUserId = true;
	}

	public boolean hasAdviceId() {
		return mHasAdviceId;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Each member answers to its named id or to its position, 0 for ADVICE_ID and 1 for
		// USER_ID; other ids go to the base class.
		switch (id) {
		case ADVICE_ID:
		case 0:
			setter.setLongValue(mHasAdviceId, S_ADVICE_ID, mAdviceId);
			break;
		case USER_ID:
		case 1:
			setter.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case ADVICE_ID:
		case 0:
			setAdviceId(getter.getLongValue());
			break;
		case USER_ID:
		case 1:
			setUserId(getter.getLongValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Copies values together with presence flags, so unset fields stay unset in the target.
		if (ret instanceof VZyAdviceCollection) {
			VZyAdviceCollection model = (VZyAdviceCollection) ret;
			model.mAdviceId = mAdviceId;
			model.mHasAdviceId = mHasAdviceId;
			model.mUserId = mUserId;
			model.mHasUserId = mHasUserId;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Must equal the number of positional cases above (2).
		return super.getMemberCount() + 2;
	}
}
