package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A test paper, pending or uploaded.
 */
public class VZyTestPaper extends VBaseObjectModel {
	// Members
	public static final int NAME = 3373707;
	/**
	 * Keys are the String hashCodes of the S_ names beside them.
	 */
	public static final String S_NAME = "name";
	public static final int SUBJECT = -1867885268;
	public static final String S_SUBJECT = "subject";
	public static final int UPLOAD_NICKNAME = -1198457620;
	public static final String S_UPLOAD_NICKNAME = "upload_nickname";

	// Variables
	private String mName;
	/**
	 * Subject is a long id with a has-flag. Name and nickname are strings, absent while null.
	 */
	private long mSubject;
	private boolean mHasSubject;
	private String mUploadNickname;

	// Methods
	public String getName() {
		if (null != mName) {
			return mName;
		}
		throw new VModelAccessException(this, S_NAME);
	}

	public long getSubject() {
		if (mHasSubject) {
			return mSubject;
		}
		// Throws rather than returning zero when subject was never set.
		throw new VModelAccessException(this, S_SUBJECT);
	}

	public String getUploadNickname() {
		if (null != mUploadNickname) {
			return mUploadNickname;
		}
		throw new VModelAccessException(this, S_UPLOAD_NICKNAME);
	}

	public void setName(String v) {
		mName = v;
	}

	public void setSubject(long v) {
		mSubject = v;
		// Setting subject to zero still counts as present.
		mHasSubject = true;
	}

	public void setUploadNickname(String v) {
		mUploadNickname = v;
	}

	public boolean hasName() {
		return mName != null;
	}

	public boolean hasSubject() {
		return mHasSubject;
	}

	public boolean hasUploadNickname() {
		return mUploadNickname != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Fields match their hash key or their position 0 to 2, in declared order.
		switch (id) {
		case NAME:
		case 0:
			setter.setStringValue(S_NAME, mName);
			break;
		case SUBJECT:
		case 1:
			setter.setLongValue(mHasSubject, S_SUBJECT, mSubject);
			break;
		case UPLOAD_NICKNAME:
		case 2:
			setter.setStringValue(S_UPLOAD_NICKNAME, mUploadNickname);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case NAME:
		case 0:
			setName(getter.getStringValue());
			break;
		case SUBJECT:
		case 1:
			setSubject(getter.getLongValue());
			break;
		case UPLOAD_NICKNAME:
		case 2:
			setUploadNickname(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Only a VZyTestPaper target gets these fields. The base class copies the rest.
		if (ret instanceof VZyTestPaper) {
			VZyTestPaper model = (VZyTestPaper) ret;
			model.mName = mName;
			model.mSubject = mSubject;
			model.mHasSubject = mHasSubject;
			model.mUploadNickname = mUploadNickname;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Three own fields, matching positions 0 to 2.
		return super.getMemberCount() + 3;
	}
}
