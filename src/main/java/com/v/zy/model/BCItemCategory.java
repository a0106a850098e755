package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A shop category with its name and icon.
 */
public class BCItemCategory extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	public static final String S_ID = "id";
	public static final int ICON = 3226745;
	public static final String S_ICON = "icon";
	public static final int NAME = 3373707;
	public static final String S_NAME = "name";

	// Variables
	private long mId;
	/**
	 * The id carries a flag because a long cannot be null. Icon and name use null for unset.
	 */
	private boolean mHasId;
	private String mIcon;
	private String mName;

	// Methods
	public long getId() {
		// Getters throw VModelAccessException on an unset field, so check hasX first.
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public String getIcon() {
		if (null != mIcon) {
			return mIcon;
		}
		throw new VModelAccessException(this, S_ICON);
	}

	public String getName() {
		if (null != mName) {
			return mName;
		}
		throw new VModelAccessException(this, S_NAME);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	public void setIcon(String v) {
		mIcon = v;
	}

	public void setName(String v) {
		mName = v;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasIcon() {
		return mIcon != null;
	}

	public boolean hasName() {
		return mName != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// A field is matched by its id constant or by its position 0..2. Positions must keep this
		// order and agree with getMemberCount.
		switch (id) {
		case ID:
		case 0:
			// The flag goes along, so an unset id is told apart from 0.
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case ICON:
		case 1:
			setter.setStringValue(S_ICON, mIcon);
			break;
		case NAME:
		case 2:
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
			setId(getter.getLongValue());
			break;
		case ICON:
		case 1:
			setIcon(getter.getStringValue());
			break;
		case NAME:
		case 2:
			setName(getter.getStringValue());
			break;
		default:
			// Ids not handled here go to the superclass; true means handled.
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Values and the id flag are copied only when the target is this class.
		if (ret instanceof BCItemCategory) {
			BCItemCategory model = (BCItemCategory) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mIcon = mIcon;
			model.mName = mName;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Three members here; raise this with each new field.
		return super.getMemberCount() + 3;
	}
}
