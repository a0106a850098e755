package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A shared homework, by channel.
 */
public class VZyShareWork extends VBaseObjectModel {
	// Members
	public static final int CHANNEL = 738950403;
	public static final String S_CHANNEL = "channel";
	public static final int UID = 115792;
	public static final String S_UID = "uid";

	// Variables
	private int mChannel;
	/**
	 * Both fields are primitive, so these flags mark which were set. 0 is a valid value.
	 */
	private boolean mHasChannel;
	private long mUid;
	private boolean mHasUid;

	// Methods
	public int getChannel() {
		if (mHasChannel) {
			return mChannel;
		}
		throw new VModelAccessException(this, S_CHANNEL);
	}

	public long getUid() {
		if (mHasUid) {
			return mUid;
		}
		throw new VModelAccessException(this, S_UID);
	}

	public void setChannel(int v) {
		mChannel = v;
		mHasChannel = true;
	}

	public void setUid(long v) {
		mUid = v;
		mHasUid = true;
	}

	public boolean hasChannel() {
		return mHasChannel;
	}

	public boolean hasUid() {
		return mHasUid;
	}

	/**
	 * Position 0 is channel and 1 is uid. Other ids go to the superclass.
	 */
	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case CHANNEL:
		case 0:
			setter.setIntValue(mHasChannel, S_CHANNEL, mChannel);
			break;
		case UID:
		case 1:
			setter.setLongValue(mHasUid, S_UID, mUid);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	/**
	 * Returns true for channel or uid, otherwise the superclass result.
	 */
	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case CHANNEL:
		case 0:
			setChannel(getter.getIntValue());
			break;
		case UID:
		case 1:
			setUid(getter.getLongValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	/**
	 * Copies both values and flags, only into a VZyShareWork.
	 */
	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyShareWork) {
			VZyShareWork model = (VZyShareWork) ret;
			model.mChannel = mChannel;
			model.mHasChannel = mHasChannel;
			model.mUid = mUid;
			model.mHasUid = mHasUid;
		}
		return super.convert(ret);
	}

	/**
	 * Two local fields, positional cases 0 and 1.
	 */
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 2;
	}
}
