package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A book version (人教版, 北师大版 …), sent as a book's book_version_id; the first is 全部版本.
 */
public class VZyBookVersion extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	public static final String S_ID = "id";
	public static final int NAME = 3373707;
	public static final String S_NAME = "name";

	// Variables
	private String mId;
	private String mName;

	// Methods
	public String getId() {
		// An unset id throws VModelAccessException, and hasId checks beforehand; passing null to
		// setId makes it unset again.
		if (null != mId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public String getName() {
		if (null != mName) {
			return mName;
		}
		throw new VModelAccessException(this, S_NAME);
	}

	public void setId(String v) {
		mId = v;
	}

	public void setName(String v) {
		mName = v;
	}

	public boolean hasId() {
		return mId != null;
	}

	public boolean hasName() {
		return mName != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Position 0 is id and 1 is name, which matches the count of 2 in getMemberCount.
		switch (id) {
		case ID:
		case 0:
			setter.setStringValue(S_ID, mId);
			break;
		case NAME:
		case 1:
			setter.setStringValue(S_NAME, mName);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case ID:
		case 0:
			setId(getter.getStringValue());
			break;
		case NAME:
		case 1:
			setName(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Fields are copied only when ret is also a VZyBookVersion; super.convert still runs for
		// any ret.
		if (ret instanceof VZyBookVersion) {
			VZyBookVersion model = (VZyBookVersion) ret;
			model.mId = mId;
			model.mName = mName;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 2;
	}
}
