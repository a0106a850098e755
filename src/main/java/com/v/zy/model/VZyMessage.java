package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A message to the user, possibly about a book.
 */
public class VZyMessage extends VBaseObjectModel {
	// Members
	public static final int BOOK_ID = 64676401;
	/**
	 * Each int id pairs with the S_ string after it. The ids for content, time, title and type
	 * equal those in VZyNotifierMessage, but the positional numbers differ.
	 */
	public static final String S_BOOK_ID = "book_id";
	public static final int CONTENT = 951530617;
	public static final String S_CONTENT = "content";
	public static final int TIME = 3560141;
	public static final String S_TIME = "time";
	public static final int TITLE = 110371416;
	public static final String S_TITLE = "title";
	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";

	// Variables
	private long mBookId;
	/**
	 * Primitive fields carry a has-flag because 0 is a valid value; String fields treat null as
	 * unset.
	 */
	private boolean mHasBookId;
	private String mContent;
	private long mTime;
	private boolean mHasTime;
	private String mTitle;
	private int mType;
	private boolean mHasType;

	// Methods
	public long getBookId() {
		// An unset book id throws rather than returning 0.
		if (mHasBookId) {
			return mBookId;
		}
		throw new VModelAccessException(this, S_BOOK_ID);
	}

	public String getContent() {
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

	public void setBookId(long v) {
		mBookId = v;
		// No setter clears this flag, so a book id once set stays present on this object.
		mHasBookId = true;
	}

	public void setContent(String v) {
		// Passing null marks the content unset again, and hasContent then returns false.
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

	public boolean hasBookId() {
		return mHasBookId;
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

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case BOOK_ID:
		// Cases 0 to 4 alias the named ids in declaration order; keep them aligned with the 5 in
		// getMemberCount.
		case 0:
			// The has-flag is passed with the value because 0 alone cannot show a missing id.
			setter.setLongValue(mHasBookId, S_BOOK_ID, mBookId);
			break;
		case CONTENT:
		case 1:
			setter.setStringValue(S_CONTENT, mContent);
			break;
		case TIME:
		case 2:
			setter.setLongValue(mHasTime, S_TIME, mTime);
			break;
		case TITLE:
		case 3:
			setter.setStringValue(S_TITLE, mTitle);
			break;
		case TYPE:
		case 4:
			setter.setIntValue(mHasType, S_TYPE, mType);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case BOOK_ID:
		case 0:
			setBookId(getter.getLongValue());
			break;
		case CONTENT:
		case 1:
			setContent(getter.getStringValue());
			break;
		case TIME:
		case 2:
			setTime(getter.getLongValue());
			break;
		case TITLE:
		case 3:
			setTitle(getter.getStringValue());
			break;
		case TYPE:
		case 4:
			setType(getter.getIntValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		// True marks the id as handled here; any other id is left to the base class.
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyMessage) {
			VZyMessage model = (VZyMessage) ret;
			// Flags are copied with their values so unset fields stay unset on the target; strings
			// are shared references.
			model.mBookId = mBookId;
			model.mHasBookId = mHasBookId;
			model.mContent = mContent;
			model.mTime = mTime;
			model.mHasTime = mHasTime;
			model.mTitle = mTitle;
			model.mType = mType;
			model.mHasType = mHasType;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Five fields handled above, at positions 0 to 4.
		return super.getMemberCount() + 5;
	}
}
