package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A user following a book.
 */
public class VZyConcern extends VBaseObjectModel {
	// Members
	public static final int BOOK_ID = 64676401;
	public static final String S_BOOK_ID = "book_id";
	public static final int UID = 115792;
	public static final String S_UID = "uid";

	// Variables
	private long mBookId;
	/**
	 * Both ids carry has-flags, so a uid of 0 is kept apart from a uid that was never set.
	 */
	private boolean mHasBookId;
	private long mUid;
	private boolean mHasUid;

	// Methods
	public long getBookId() {
		if (mHasBookId) {
			return mBookId;
		}
		throw new VModelAccessException(this, S_BOOK_ID);
	}

	public long getUid() {
		if (mHasUid) {
			return mUid;
		}
		throw new VModelAccessException(this, S_UID);
	}

	public void setBookId(long v) {
		mBookId = v;
		mHasBookId = true;
	}

	public void setUid(long v) {
		mUid = v;
		mHasUid = true;
	}

	public boolean hasBookId() {
		return mHasBookId;
	}

	public boolean hasUid() {
		return mHasUid;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Position 0 is book_id and 1 is uid; the same order holds in onAssignField and in the
		// count of 2 below.
		switch (id) {
		case BOOK_ID:
		case 0:
			setter.setLongValue(mHasBookId, S_BOOK_ID, mBookId);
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

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case BOOK_ID:
		case 0:
			setBookId(getter.getLongValue());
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

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Values and flags are copied together, so ret ends with exactly this model's present
		// fields.
		if (ret instanceof VZyConcern) {
			VZyConcern model = (VZyConcern) ret;
			model.mBookId = mBookId;
			model.mHasBookId = mHasBookId;
			model.mUid = mUid;
			model.mHasUid = mHasUid;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 2;
	}
}
