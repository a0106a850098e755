package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A search keyword kept in the search history.
 */
public class VZyKeyword extends VBaseObjectModel {
	// Members
	public static final int KEYWORD = -814408215;
	/**
	 * The int id is matched in the switches below; the string is the key passed to the setter and
	 * to access errors.
	 */
	public static final String S_KEYWORD = "keyword";

	// Variables
	private String mKeyword;

	// Methods
	public String getKeyword() {
		// Throws rather than return null; check hasKeyword first when the keyword may be missing.
		if (null != mKeyword) {
			return mKeyword;
		}
		throw new VModelAccessException(this, S_KEYWORD);
	}

	public void setKeyword(String v) {
		mKeyword = v;
	}

	public boolean hasKeyword() {
		return mKeyword != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case KEYWORD:
		// Position 0 is an alias of KEYWORD; it must stay below the count returned by
		// getMemberCount.
		case 0:
			setter.setStringValue(S_KEYWORD, mKeyword);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case KEYWORD:
		case 0:
			setKeyword(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyKeyword) {
			VZyKeyword model = (VZyKeyword) ret;
			model.mKeyword = mKeyword;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// One field here, matching the single positional case 0.
		return super.getMemberCount() + 1;
	}
}
