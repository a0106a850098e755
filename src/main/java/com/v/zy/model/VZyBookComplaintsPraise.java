package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A praise on a book complaint, named by the user who gave it.
 */
public class VZyBookComplaintsPraise extends VBaseObjectModel {
	// Members
	public static final int USER_NAME = 339340927;
	public static final String S_USER_NAME = "user_name";

	// Variables
	private String mUserName;

	// Methods
	public String getUserName() {
		if (null != mUserName) {
			return mUserName;
		}
		throw new VModelAccessException(this, S_USER_NAME);
	}

	public void setUserName(String v) {
		mUserName = v;
	}

	public boolean hasUserName() {
		return mUserName != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case USER_NAME:
		case 0:
			setter.setStringValue(S_USER_NAME, mUserName);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case USER_NAME:
		case 0:
			setUserName(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyBookComplaintsPraise) {
			VZyBookComplaintsPraise model = (VZyBookComplaintsPraise) ret;
			model.mUserName = mUserName;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 1;
	}
}
