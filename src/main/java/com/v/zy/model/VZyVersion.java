package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * The latest app version and whether the update is forced.
 */
public class VZyVersion extends VBaseObjectModel {
	// Members
	public static final int FORCE_UPDATE = 711171229;
	/**
	 * Keys are String hashCodes: "url" gives 117*961+114*31+108 = 116079.
	 */
	public static final String S_FORCE_UPDATE = "force_update";
	public static final int VERSION = 351608024;
	public static final String S_VERSION = "version";
	public static final int VERSION_NAME = -102670958;
	public static final String S_VERSION_NAME = "version_name";
	public static final int URL = 116079;
	public static final String S_URL = "url";
	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";

	// Variables
	private int mForceUpdate;
	/**
	 * Force update, version and type are ints with has-flags. Version name and url are strings,
	 * absent while null.
	 */
	private boolean mHasForceUpdate;
	/**
	 * Version is held as a number and versionName as text. The two are set separately, and neither
	 * is derived from the other.
	 */
	private int mVersion;
	private boolean mHasVersion;
	private String mVersionName;
	private String mUrl;
	private int mType;
	private boolean mHasType;

	// Methods
	public int getForceUpdate() {
		if (mHasForceUpdate) {
			return mForceUpdate;
		}
		// Throws when no value was ever set, so check hasForceUpdate first.
		throw new VModelAccessException(this, S_FORCE_UPDATE);
	}

	public int getVersion() {
		if (mHasVersion) {
			return mVersion;
		}
		throw new VModelAccessException(this, S_VERSION);
	}

	public String getVersionName() {
		if (null != mVersionName) {
			return mVersionName;
		}
		throw new VModelAccessException(this, S_VERSION_NAME);
	}

	public String getUrl() {
		if (null != mUrl) {
			return mUrl;
		}
		throw new VModelAccessException(this, S_URL);
	}

	public int getType() {
		if (mHasType) {
			return mType;
		}
		throw new VModelAccessException(this, S_TYPE);
	}

	public void setForceUpdate(int v) {
		mForceUpdate = v;
		// Any int, zero included, marks the value as present.
		mHasForceUpdate = true;
	}

	public void setVersion(int v) {
		mVersion = v;
		mHasVersion = true;
	}

	public void setVersionName(String v) {
		mVersionName = v;
	}

	public void setUrl(String v) {
		mUrl = v;
	}

	public void setType(int v) {
		mType = v;
		mHasType = true;
	}

	public boolean hasForceUpdate() {
		return mHasForceUpdate;
	}

	public boolean hasVersion() {
		return mHasVersion;
	}

	public boolean hasVersionName() {
		return mVersionName != null;
	}

	public boolean hasUrl() {
		return mUrl != null;
	}

	public boolean hasType() {
		return mHasType;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Fields match their hash key or their position 0 to 4, in declared order. Int fields pass
		// their flag so that unset and zero stay apart.
		switch (id) {
		case FORCE_UPDATE:
		case 0:
			setter.setIntValue(mHasForceUpdate, S_FORCE_UPDATE, mForceUpdate);
			break;
		case VERSION:
		case 1:
			setter.setIntValue(mHasVersion, S_VERSION, mVersion);
			break;
		case VERSION_NAME:
		case 2:
			setter.setStringValue(S_VERSION_NAME, mVersionName);
			break;
		case URL:
		case 3:
			setter.setStringValue(S_URL, mUrl);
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
		// Returns true for the five own fields and the base class result for any other id.
		switch (id) {
		case FORCE_UPDATE:
		case 0:
			setForceUpdate(getter.getIntValue());
			break;
		case VERSION:
		case 1:
			setVersion(getter.getIntValue());
			break;
		case VERSION_NAME:
		case 2:
			setVersionName(getter.getStringValue());
			break;
		case URL:
		case 3:
			setUrl(getter.getStringValue());
			break;
		case TYPE:
		case 4:
			setType(getter.getIntValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Each value is copied with its flag so that presence survives the copy.
		if (ret instanceof VZyVersion) {
			VZyVersion model = (VZyVersion) ret;
			model.mForceUpdate = mForceUpdate;
			model.mHasForceUpdate = mHasForceUpdate;
			model.mVersion = mVersion;
			model.mHasVersion = mHasVersion;
			model.mVersionName = mVersionName;
			model.mUrl = mUrl;
			model.mType = mType;
			model.mHasType = mHasType;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Five own fields, matching positions 0 to 4.
		return super.getMemberCount() + 5;
	}
}
