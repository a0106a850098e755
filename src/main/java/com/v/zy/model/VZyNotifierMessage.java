package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A notification stored for a user.
 */
public class VZyNotifierMessage extends VBaseObjectModel {
	// Members
	public static final int CONTENT = 951530617;
	/**
	 * Named ids equal those in VZyMessage, but here content is position 0, so positional numbers
	 * do not carry across the two classes.
	 */
	public static final String S_CONTENT = "content";
	public static final int TIME = 3560141;
	public static final String S_TIME = "time";
	public static final int TITLE = 110371416;
	public static final String S_TITLE = "title";
	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";
	public static final int USER_ID = -147132913;
	public static final String S_USER_ID = "user_id";

	// Variables
	private String mContent;
	/**
	 * The long and int fields carry has-flags because 0 is a valid value; String fields use null
	 * for unset.
	 */
	private long mTime;
	private boolean mHasTime;
	private String mTitle;
	private int mType;
	private boolean mHasType;
	private long mUserId;
	private boolean mHasUserId;

	// Methods
	public String getContent() {
		// Throws on null content instead of returning it; check hasContent first.
		if (null != mContent) {
			return mContent;
		}
		throw new VModelAccessException(this, S_CONTENT);
	}

	public long getTime() {
		if (mHasTime) {
			return mTime;
		}
		throw new VModelAccessException(this, S_TIME);
	}

	public String getTitle() {
		if (null != mTitle) {
			return mTitle;
		}
		throw new VModelAccessException(this, S_TITLE);
	}

	public int getType() {
		if (mHasType) {
			return mType;
		}
		throw new VModelAccessException(this, S_TYPE);
	}

	public long getUserId() {
		// An unset user id throws rather than returning 0.
		if (mHasUserId) {
			return mUserId;
		}
		throw new VModelAccessException(this, S_USER_ID);
	}

	public void setContent(String v) {
		mContent = v;
	}

	public void setTime(long v) {
		mTime = v;
		mHasTime = true;
	}

	public void setTitle(String v) {
		mTitle = v;
	}

	public void setType(int v) {
		mType = v;
		mHasType = true;
	}

	public void setUserId(long v) {
		mUserId = v;
		// No setter clears this flag, so a user id once set stays present.
		mHasUserId = true;
	}

	public boolean hasContent() {
		return mContent != null;
	}

	public boolean hasTime() {
		return mHasTime;
	}

	public boolean hasTitle() {
		return mTitle != null;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case CONTENT:
		// Cases 0 to 4 alias the named ids in declaration order; keep them aligned with the 5 in
		// getMemberCount.
		case 0:
			setter.setStringValue(S_CONTENT, mContent);
			break;
		case TIME:
		case 1:
			setter.setLongValue(mHasTime, S_TIME, mTime);
			break;
		case TITLE:
		case 2:
			setter.setStringValue(S_TITLE, mTitle);
			break;
		case TYPE:
		case 3:
			setter.setIntValue(mHasType, S_TYPE, mType);
			break;
		case USER_ID:
		case 4:
			// The has-flag is passed with the value because 0 alone cannot show a missing user id.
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
		case CONTENT:
		case 0:
			setContent(getter.getStringValue());
			break;
		case TIME:
		case 1:
			setTime(getter.getLongValue());
			break;
		case TITLE:
		case 2:
			setTitle(getter.getStringValue());
			break;
		case TYPE:
		case 3:
			setType(getter.getIntValue());
			break;
		case USER_ID:
		case 4:
			setUserId(getter.getLongValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		// True marks the id as handled here; any other id is left to the base class.
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyNotifierMessage) {
			VZyNotifierMessage model = (VZyNotifierMessage) ret;
			// Copies each flag with its value so unset fields stay unset on the target.
			model.mContent = mContent;
			model.mTime = mTime;
			model.mHasTime = mHasTime;
			model.mTitle = mTitle;
			model.mType = mType;
			model.mHasType = mHasType;
			model.mUserId = mUserId;
			model.mHasUserId = mHasUserId;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Five fields handled above, at positions 0 to 4.
		return super.getMemberCount() + 5;
	}
}
