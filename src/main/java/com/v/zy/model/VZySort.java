/*
 * Holds a category record of nine fields for the vwork model framework: id, name, version, book
 * count, storage offset, concern count, cover photo, device and device type. The int and long
 * fields pair with a "has" flag raised by their setter, while string fields count as present when
 * non-null, and reading an absent field through its getter throws VModelAccessException. The
 * framework reads and writes fields through onObtainField and onAssignField, keyed by a named
 * constant or by position 0 to 8. convert copies every value and flag into another instance of
 * this class before the base class's convert runs.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class VZySort extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;// 主键
	public static final String S_ID = "id";
	public static final int NAME = 3373707;// 图书分类
	public static final String S_NAME = "name";
	public static final int VERSION = 351608024;// 版本
	public static final String S_VERSION = "version";
	public static final int BOOK_NUM = 2004973872;// 分类下书的数量
	public static final String S_BOOK_NUM = "book_num";
	public static final int OFFSET_NUM = -651575846;// 分类下书存储偏移量
	public static final String S_OFFSET_NUM = "offset_num";
	public static final int CONCERN_NUM = 157156711;// 关注数量
	public static final String S_CONCERN_NUM = "concern_num";
	public static final int COVER_PHOTO = 178851754;// 封面照片
	public static final String S_COVER_PHOTO = "cover_photo";
	public static final int DEVICE = -1335157162;// 设备标识
	public static final String S_DEVICE = "device";
	public static final int DEVICE_TYPE = -1542869117;// 设备类型
	public static final String S_DEVICE_TYPE = "device_type";

	// Variables
	private long mId;
	/**
	 * Raised only by setId; there is no way to clear it, so once set, hasId stays true.
	 */
	private boolean mHasId;
	private String mName;
	private String mVersion;
	/**
	 * Paired with mHasBookNum: setBookNum(0) makes getBookNum return 0, while never calling it
	 * makes getBookNum throw.
	 */
	private int mBookNum;
	private boolean mHasBookNum;
	private int mOffsetNum;
	private boolean mHasOffsetNum;
	private int mConcernNum;
	private boolean mHasConcernNum;
	private String mCoverPhoto;
	private String mDevice;
	private int mDeviceType;
	private boolean mHasDeviceType;

	// Methods
	public long getId() {
		// Every getter guards the same way: the has flag for numbers, a null check for strings,
		// and otherwise an exception naming the field by its string key.
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public String getName() {
		// setName(null) is accepted and makes hasName false again, so a later getName throws.
		if (null != mName) {
			return mName;
		}
		throw new VModelAccessException(this, S_NAME);
	}

	public String getVersion() {
		if (null != mVersion) {
			return mVersion;
		}
		throw new VModelAccessException(this, S_VERSION);
	}

	public int getBookNum() {
		if (mHasBookNum) {
			return mBookNum;
		}
		throw new VModelAccessException(this, S_BOOK_NUM);
	}

	public int getOffsetNum() {
		if (mHasOffsetNum) {
			return mOffsetNum;
		}
		throw new VModelAccessException(this, S_OFFSET_NUM);
	}

	public int getConcernNum() {
		if (mHasConcernNum) {
			return mConcernNum;
		}
		throw new VModelAccessException(this, S_CONCERN_NUM);
	}

	public String getCoverPhoto() {
		if (null != mCoverPhoto) {
			return mCoverPhoto;
		}
		throw new VModelAccessException(this, S_COVER_PHOTO);
	}

	public String getDevice() {
		if (null != mDevice) {
			return mDevice;
		}
		throw new VModelAccessException(this, S_DEVICE);
	}

	public int getDeviceType() {
		if (mHasDeviceType) {
			return mDeviceType;
		}
		throw new VModelAccessException(this, S_DEVICE_TYPE);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	public void setName(String v) {
		mName = v;
	}

	public void setVersion(String v) {
		mVersion = v;
	}

	public void setBookNum(int v) {
		mBookNum = v;
		mHasBookNum = true;
	}

	public void setOffsetNum(int v) {
		mOffsetNum = v;
		mHasOffsetNum = true;
	}

	public void setConcernNum(int v) {
		mConcernNum = v;
		mHasConcernNum = true;
	}

	public void setCoverPhoto(String v) {
		mCoverPhoto = v;
	}

	public void setDevice(String v) {
		mDevice = v;
	}

	public void setDeviceType(int v) {
		mDeviceType = v;
		mHasDeviceType = true;
	}

	/**
	 * The has methods let callers test for a field without catching the exception its getter would
	 * throw.
	 */
	public boolean hasId() {
		return mHasId;
	}

	public boolean hasName() {
		return mName != null;
	}

	public boolean hasVersion() {
		return mVersion != null;
	}

	public boolean hasBookNum() {
		return mHasBookNum;
	}

	public boolean hasOffsetNum() {
		return mHasOffsetNum;
	}

	public boolean hasConcernNum() {
		return mHasConcernNum;
	}

	public boolean hasCoverPhoto() {
		return mCoverPhoto != null;
	}

	public boolean hasDevice() {
		return mDevice != null;
	}

	public boolean hasDeviceType() {
		return mHasDeviceType;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Each case matches both the field's named constant and its position, so a caller passing
		// 3 or BOOK_NUM reaches the same book count field.
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case NAME:
		case 1:
			setter.setStringValue(S_NAME, mName);
			break;
		case VERSION:
		case 2:
			setter.setStringValue(S_VERSION, mVersion);
			break;
		case BOOK_NUM:
		case 3:
			// The has flag travels with the value, so the setter can tell an unset count from a
			// count of 0.
			setter.setIntValue(mHasBookNum, S_BOOK_NUM, mBookNum);
			break;
		case OFFSET_NUM:
		case 4:
			setter.setIntValue(mHasOffsetNum, S_OFFSET_NUM, mOffsetNum);
			break;
		case CONCERN_NUM:
		case 5:
			setter.setIntValue(mHasConcernNum, S_CONCERN_NUM, mConcernNum);
			break;
		case COVER_PHOTO:
		case 6:
			setter.setStringValue(S_COVER_PHOTO, mCoverPhoto);
			break;
		case DEVICE:
		case 7:
			setter.setStringValue(S_DEVICE, mDevice);
			break;
		case DEVICE_TYPE:
		case 8:
			setter.setIntValue(mHasDeviceType, S_DEVICE_TYPE, mDeviceType);
			break;
		default:
			// Any id outside the nine fields and their positions is left to the base class.
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		// Assignment goes through the setters, so each int or long assignment also raises that
		// field's has flag; reading BOOK_NUM with getIntValue, for example, ends with hasBookNum
		// true.
		switch (id) {
		case ID:
		case 0:
			setId(getter.getLongValue());
			break;
		case NAME:
		case 1:
			setName(getter.getStringValue());
			break;
		case VERSION:
		case 2:
			setVersion(getter.getStringValue());
			break;
		case BOOK_NUM:
		case 3:
			setBookNum(getter.getIntValue());
			break;
		case OFFSET_NUM:
		case 4:
			setOffsetNum(getter.getIntValue());
			break;
		case CONCERN_NUM:
		case 5:
			setConcernNum(getter.getIntValue());
			break;
		case COVER_PHOTO:
		case 6:
			setCoverPhoto(getter.getStringValue());
			break;
		case DEVICE:
		case 7:
			setDevice(getter.getStringValue());
			break;
		case DEVICE_TYPE:
		case 8:
			setDeviceType(getter.getIntValue());
			break;
		default:
			// For unknown ids the base class's result is returned as is; every matched case falls
			// through to return true.
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// If the target is not this class, nothing is copied here and only the base class's
		// convert runs.
		if (ret instanceof VZySort) {
			VZySort model = (VZySort) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mName = mName;
			model.mVersion = mVersion;
			// Each number is copied together with its has flag, so the copy keeps the same present
			// and absent fields as the source.
			model.mBookNum = mBookNum;
			model.mHasBookNum = mHasBookNum;
			model.mOffsetNum = mOffsetNum;
			model.mHasOffsetNum = mHasOffsetNum;
			model.mConcernNum = mConcernNum;
			model.mHasConcernNum = mHasConcernNum;
			model.mCoverPhoto = mCoverPhoto;
			model.mDevice = mDevice;
			model.mDeviceType = mDeviceType;
			model.mHasDeviceType = mHasDeviceType;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Nine is added for this class's fields, matching positions 0 to 8 in the switches; if the
		// base class reports n, the total is n + 9.
		return super.getMemberCount() + 9;
	}
}
