package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A praise on a book complaint, named by the user who gave it; sent with the complaint's and the
 * user's ids.
 */
public class VZyBookComplaintsPraise extends VBaseObjectModel {
	// Members
	public static final int USER_NAME = 339340927;
	public static final String S_USER_NAME = "user_name";
	public static final int BOOK_COMPLAINTS_ID = -1646090052;
	public static final String S_BOOK_COMPLAINTS_ID = "book_complaints_id";
	public static final int USER_ID = -147132913;
	public static final String S_USER_ID = "user_id";

	// Variables
	private String mUserName;
	/**
	 * The two ids have setters but no getters or has-methods. They are only read back through
	 * onObtainField.
	 */
	private long mBookComplaintsId;
	private boolean mHasBookComplaintsId;
	private long mUserId;
	private boolean mHasUserId;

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

	public void setBookComplaintsId(long v) {
		mBookComplaintsId = v;
		mHasBookComplaintsId = true;
	}

	public void setUserId(long v) {
		mUserId = v;
		mHasUserId = true;
	}

	public boolean hasUserName() {
		return mUserName != null;
	}

	/**
	 * Positions 0–2 follow the field order. The user name passes no has-flag, so null means "not
	 * set"; the ids pass theirs.
	 */
	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case USER_NAME:
		case 0:
			setter.setStringValue(S_USER_NAME, mUserName);
			break;
		case BOOK_COMPLAINTS_ID:
		case 1:
			setter.setLongValue(mHasBookComplaintsId, S_BOOK_COMPLAINTS_ID, mBookComplaintsId);
			break;
		case USER_ID:
		case 2:
			setter.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	/**
	 * Returns true for the three fields handled here. Any other id goes to the base class.
	 */
	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case USER_NAME:
		case 0:
			setUserName(getter.getStringValue());
			break;
		case BOOK_COMPLAINTS_ID:
		case 1:
			setBookComplaintsId(getter.getLongValue());
			break;
		case USER_ID:
		case 2:
			setUserId(getter.getLongValue());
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
			model.mBookComplaintsId = mBookComplaintsId;
			model.mHasBookComplaintsId = mHasBookComplaintsId;
			model.mUserId = mUserId;
			model.mHasUserId = mHasUserId;
		}
		return super.convert(ret);
	}

	/**
	 * Must equal the 3 positions handled in both switches.
	 */
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 3;
	}
}
