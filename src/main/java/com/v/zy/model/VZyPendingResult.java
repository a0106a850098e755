package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * The reason a pending upload was rejected.
 */
public class VZyPendingResult extends VBaseObjectModel {
	// Members
	public static final int REASON = -934964668;
	/**
	 * The int id is matched in the switches below; the string is the key used by the setter and by
	 * access errors.
	 */
	public static final String S_REASON = "reason";

	// Variables
	private String mReason;

	// Methods
	public String getReason() {
		// Null means unset, so reading the reason before setReason throws instead of returning
		// null.
		if (null != mReason) {
			return mReason;
		}
		throw new VModelAccessException(this, S_REASON);
	}

	public void setReason(String v) {
		mReason = v;
	}

	public boolean hasReason() {
		return mReason != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case REASON:
		// Position 0 is an alias of REASON; keep it in step with getMemberCount.
		case 0:
			setter.setStringValue(S_REASON, mReason);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case REASON:
		case 0:
			setReason(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyPendingResult) {
			VZyPendingResult model = (VZyPendingResult) ret;
			model.mReason = mReason;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// One field here, matching the single positional case 0.
		return super.getMemberCount() + 1;
	}
}
