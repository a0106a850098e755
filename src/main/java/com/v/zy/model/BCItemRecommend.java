package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A shop recommendation: a group title or an item to open.
 */
public class BCItemRecommend extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	public static final String S_ID = "id";
	public static final int OPEN_IID = -504318001;
	public static final String S_OPEN_IID = "open_iid";
	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";
	public static final int SPECIAL_NAME = -1264746927;
	public static final String S_SPECIAL_NAME = "special_name";

	// Variables
	private long mId;
	/**
	 * Id and type carry flags because primitives cannot be null. The strings use null for unset.
	 */
	private boolean mHasId;
	private String mOpenIid;
	private int mType;
	private boolean mHasType;
	private String mSpecialName;

	// Methods
	public long getId() {
		// Getters throw VModelAccessException on an unset field, so check hasX first.
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public String getOpenIid() {
		if (null != mOpenIid) {
			return mOpenIid;
		}
		throw new VModelAccessException(this, S_OPEN_IID);
	}

	public int getType() {
		if (mHasType) {
			return mType;
		}
		throw new VModelAccessException(this, S_TYPE);
	}

	public String getSpecialName() {
		if (null != mSpecialName) {
			return mSpecialName;
		}
		throw new VModelAccessException(this, S_SPECIAL_NAME);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	public void setOpenIid(String v) {
		mOpenIid = v;
	}

	public void setType(int v) {
		mType = v;
		mHasType = true;
	}

	public void setSpecialName(String v) {
		mSpecialName = v;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasOpenIid() {
		return mOpenIid != null;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasSpecialName() {
		return mSpecialName != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// A field is matched by its id constant or by its position 0..3. Positions must keep this
		// order and agree with getMemberCount.
		switch (id) {
		case ID:
		case 0:
			// The flag goes along, so an unset id is told apart from 0.
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case OPEN_IID:
		case 1:
			setter.setStringValue(S_OPEN_IID, mOpenIid);
			break;
		case TYPE:
		case 2:
			// The flag goes along, so an unset type is told apart from 0.
			setter.setIntValue(mHasType, S_TYPE, mType);
			break;
		case SPECIAL_NAME:
		case 3:
			setter.setStringValue(S_SPECIAL_NAME, mSpecialName);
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
			// Assigning a value also marks it set.
			setId(getter.getLongValue());
			break;
		case OPEN_IID:
		case 1:
			setOpenIid(getter.getStringValue());
			break;
		case TYPE:
		case 2:
			setType(getter.getIntValue());
			break;
		case SPECIAL_NAME:
		case 3:
			setSpecialName(getter.getStringValue());
			break;
		default:
			// Ids not handled here go to the superclass; true means handled.
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Values and set flags are copied only when the target is this class.
		if (ret instanceof BCItemRecommend) {
			BCItemRecommend model = (BCItemRecommend) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mOpenIid = mOpenIid;
			model.mType = mType;
			model.mHasType = mHasType;
			model.mSpecialName = mSpecialName;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Four members here; raise this with each new field.
		return super.getMemberCount() + 4;
	}
}
