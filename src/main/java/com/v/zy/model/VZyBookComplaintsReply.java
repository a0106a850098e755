package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A reply to a book complaint.
 */
public class VZyBookComplaintsReply extends VBaseObjectModel {
	// Members
	public static final int HEAD_PORTRAIT = -159007974;
	public static final String S_HEAD_PORTRAIT = "head_portrait";
	public static final int MESSAGE = 954925063;
	public static final String S_MESSAGE = "message";
	public static final int TIME = 3560141;
	public static final String S_TIME = "time";
	public static final int USER_NAME = 339340927;
	public static final String S_USER_NAME = "user_name";
	public static final int BOOK_COMPLAINTS_ID = -1646090052;
	public static final String S_BOOK_COMPLAINTS_ID = "book_complaints_id";
	public static final int USER_ID = -147132913;
	public static final String S_USER_ID = "user_id";

	// Variables
	private String mHeadPortrait;
	private String mMessage;
	private String mTime;
	private String mUserName;
	private long mBookComplaintsId;
	/**
	 * Long fields keep a separate has-flag because 0 is a real value; the string fields use null
	 * to mean unset instead.
	 */
	private boolean mHasBookComplaintsId;
	private long mUserId;
	private boolean mHasUserId;

	// Methods
	public String getHeadPortrait() {
		// An unset field throws rather than returning null, so check hasHeadPortrait first when
		// the field may be absent.
		if (null != mHeadPortrait) {
			return mHeadPortrait;
		}
		throw new VModelAccessException(this, S_HEAD_PORTRAIT);
	}

	public String getMessage() {
		if (null != mMessage) {
			return mMessage;
		}
		throw new VModelAccessException(this, S_MESSAGE);
	}

	public String getTime() {
		if (null != mTime) {
			return mTime;
		}
		throw new VModelAccessException(this, S_TIME);
	}

	public String getUserName() {
		if (null != mUserName) {
			return mUserName;
		}
		throw new VModelAccessException(this, S_USER_NAME);
	}

	public long getBookComplaintsId() {
		if (mHasBookComplaintsId) {
			return mBookComplaintsId;
		}
		throw new VModelAccessException(this, S_BOOK_COMPLAINTS_ID);
	}

	public long getUserId() {
		if (mHasUserId) {
			return mUserId;
		}
		throw new VModelAccessException(this, S_USER_ID);
	}

	/**
	 * Passing null makes the field unset again; the long setters can never clear their flag.
	 */
	public void setHeadPortrait(String v) {
		mHeadPortrait = v;
	}

	public void setMessage(String v) {
		mMessage = v;
	}

	public void setTime(String v) {
		mTime = v;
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

	public boolean hasHeadPortrait() {
		return mHeadPortrait != null;
	}

	public boolean hasMessage() {
		return mMessage != null;
	}

	public boolean hasTime() {
		return mTime != null;
	}

	public boolean hasUserName() {
		return mUserName != null;
	}

	public boolean hasBookComplaintsId() {
		return mHasBookComplaintsId;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Each field answers to its member id and to its position 0 to 5; ids not listed go to the
		// superclass.
		switch (id) {
		case HEAD_PORTRAIT:
		case 0:
			setter.setStringValue(S_HEAD_PORTRAIT, mHeadPortrait);
			break;
		case MESSAGE:
		case 1:
			setter.setStringValue(S_MESSAGE, mMessage);
			break;
		case TIME:
		case 2:
			setter.setStringValue(S_TIME, mTime);
			break;
		case USER_NAME:
		case 3:
			setter.setStringValue(S_USER_NAME, mUserName);
			break;
		case BOOK_COMPLAINTS_ID:
		case 4:
			// The has-flag travels with the value because mBookComplaintsId alone reads 0 both
			// when unset and when set to 0.
			setter.setLongValue(mHasBookComplaintsId, S_BOOK_COMPLAINTS_ID, mBookComplaintsId);
			break;
		case USER_ID:
		case 5:
			setter.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		// Returns true for the fields handled here; any other id returns the superclass's answer.
		switch (id) {
		case HEAD_PORTRAIT:
		case 0:
			setHeadPortrait(getter.getStringValue());
			break;
		case MESSAGE:
		case 1:
			setMessage(getter.getStringValue());
			break;
		case TIME:
		case 2:
			setTime(getter.getStringValue());
			break;
		case USER_NAME:
		case 3:
			setUserName(getter.getStringValue());
			break;
		case BOOK_COMPLAINTS_ID:
		case 4:
			setBookComplaintsId(getter.getLongValue());
			break;
		case USER_ID:
		case 5:
			setUserId(getter.getLongValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Copies every value together with its has-flag, so unset fields stay unset in ret; a ret
		// of another type gets only what super.convert copies.
		if (ret instanceof VZyBookComplaintsReply) {
			VZyBookComplaintsReply model = (VZyBookComplaintsReply) ret;
			model.mHeadPortrait = mHeadPortrait;
			model.mMessage = mMessage;
			model.mTime = mTime;
			model.mUserName = mUserName;
			model.mBookComplaintsId = mBookComplaintsId;
			model.mHasBookComplaintsId = mHasBookComplaintsId;
			model.mUserId = mUserId;
			model.mHasUserId = mHasUserId;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Six is the number of positions 0 to 5 in the switches; adding a field means raising this
		// and adding its index.
		return super.getMemberCount() + 6;
	}
}
