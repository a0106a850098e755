/*
 * Holds one record of thirteen fields with per-field presence tracking, and exposes them to the
 * org.vwork model framework for reading and writing by id. Text fields count as absent while null;
 * each numeric field carries a companion boolean that its setter sets. Getters throw
 * VModelAccessException on an absent field, so callers check the matching has method first.
 * onObtainField and onAssignField map each field's named constant, or its position from 0 to 12,
 * to the same field; convert copies the raw state into another instance; and getMemberCount
 * reports the thirteen positions on top of the base class.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class ACtAtActivity extends VBaseObjectModel {
	/**
	 * Each field has a string key passed to the framework calls below and an int id switched on
	 * there; a duplicate int, including one equal to a position from 0 to 12, would not compile as
	 * a case label.
	 */
	public static final String S_ID = "id";
	public static final int ID = 3355;
	public static final String S_NAME = "name";
	public static final int NAME = 3373707;
	public static final String S_TEL = "tel";
	public static final int TEL = 114715;
	public static final String S_SLOGAN = "slogan";
	public static final int SLOGAN = -899465762;
	public static final String S_USER_ID = "user_id";
	public static final int USER_ID = -147132913;
	public static final String S_PHOTO = "photo";
	public static final int PHOTO = 106642994;
	public static final String S_PHOTO_THUMBNAIL = "photo_thumbnail";
	public static final int PHOTO_THUMBNAIL = 2132800287;
	public static final String S_PHOTO_RATIO = "photo_ratio";
	public static final int PHOTO_RATIO = 1442644926;
	public static final String S_JOIN_TIME = "join_time";
	public static final int JOIN_TIME = -494085950;
	public static final String S_ACTIVITY_ID = "activity_id";
	public static final int ACTIVITY_ID = -917278645;
	public static final String S_IS_OK = "is_ok";
	public static final int IS_OK = 100490513;
	public static final String S_NUM = "num";
	public static final int NUM = 109446;
	public static final String S_SOURCE = "source";
	public static final int SOURCE = -896505829;

	/**
	 * mId means nothing unless mHasId is true, since a default 0 cannot otherwise be told apart
	 * from a real 0.
	 */
	private long mId;
	private boolean mHasId;
	/**
	 * Null marks the name as absent; there is no separate flag for text fields.
	 */
	private String mName;
	private String mTel;
	private String mSlogan;
	private long mUserId;
	private boolean mHasUserId;
	private String mPhoto;
	private String mPhotoThumbnail;
	/**
	 * The ratio is a double, so its presence also needs a flag rather than a null check.
	 */
	private double mPhotoRatio;
	private boolean mHasPhotoRatio;
	private String mJoinTime;
	private String mActivityId;
	private int mIsOk;
	private boolean mHasIsOk;
	private int mNum;
	private boolean mHasNum;
	private int mSource;
	private boolean mHasSource;

	/**
	 * Throws rather than returning the default 0 when the id was never set, so an unset value
	 * cannot pass for a real one.
	 */
	public  long getId() {
		if(!this.mHasId)
			throw new VModelAccessException(this, "id");
		return this.mId;
	}

	public  String getName() {
		// A null name, including one set explicitly through setName(null), is reported as missing.
		if(this.mName == null)
			throw new VModelAccessException(this, "name");
		return this.mName;
	}

	public  String getTel() {
		if(this.mTel == null)
			throw new VModelAccessException(this, "tel");
		return this.mTel;
	}

	public  String getSlogan() {
		if(this.mSlogan == null)
			throw new VModelAccessException(this, "slogan");
		return this.mSlogan;
	}

	public  long getUserId() {
		if(!this.mHasUserId)
			throw new VModelAccessException(this, "user_id");
		return this.mUserId;
	}

	public  String getPhoto() {
		if(this.mPhoto == null)
			throw new VModelAccessException(this, "photo");
		return this.mPhoto;
	}

	public  String getPhotoThumbnail() {
		if(this.mPhotoThumbnail == null)
			throw new VModelAccessException(this, "photo_thumbnail");
		return this.mPhotoThumbnail;
	}

	public  double getPhotoRatio() {
		if(!this.mHasPhotoRatio)
			throw new VModelAccessException(this, "photo_ratio");
		return this.mPhotoRatio;
	}

	public  String getJoinTime() {
		if(this.mJoinTime == null)
			throw new VModelAccessException(this, "join_time");
		return this.mJoinTime;
	}

	public  String getActivityId() {
		if(this.mActivityId == null)
			throw new VModelAccessException(this, "activity_id");
		return this.mActivityId;
	}

	public  int getIsOk() {
		if(!this.mHasIsOk)
			throw new VModelAccessException(this, "is_ok");
		return this.mIsOk;
	}

	public  int getNum() {
		if(!this.mHasNum)
			throw new VModelAccessException(this, "num");
		return this.mNum;
	}

	public  int getSource() {
		if(!this.mHasSource)
			throw new VModelAccessException(this, "source");
		return this.mSource;
	}

	/**
	 * Setting the value also marks it present; no setter clears the flag, so only convert from an
	 * instance without an id can make it absent again.
	 */
	public  void setId(long value) {
		this.mId = value;
		this.mHasId = true;
	}

	/**
	 * Passing null here makes the field absent again, unlike the numeric setters.
	 */
	public  void setName(String value) {
		this.mName = value;
	}

	public  void setTel(String value) {
		this.mTel = value;
	}

	public  void setSlogan(String value) {
		this.mSlogan = value;
	}

	public  void setUserId(long value) {
		this.mUserId = value;
		this.mHasUserId = true;
	}

	public  void setPhoto(String value) {
		this.mPhoto = value;
	}

	public  void setPhotoThumbnail(String value) {
		this.mPhotoThumbnail = value;
	}

	public  void setPhotoRatio(double value) {
		this.mPhotoRatio = value;
		this.mHasPhotoRatio = true;
	}

	public  void setJoinTime(String value) {
		this.mJoinTime = value;
	}

	public  void setActivityId(String value) {
		this.mActivityId = value;
	}

	public  void setIsOk(int value) {
		this.mIsOk = value;
		this.mHasIsOk = true;
	}

	public  void setNum(int value) {
		this.mNum = value;
		this.mHasNum = true;
	}

	public  void setSource(int value) {
		this.mSource = value;
		this.mHasSource = true;
	}

	/**
	 * Reports presence without throwing, so it is the check to make before getId.
	 */
	public  boolean hasId() {
		return this.mHasId;
	}

	/**
	 * For text fields presence is just a null check.
	 */
	public  boolean hasName() {
		return this.mName != null;
	}

	public  boolean hasTel() {
		return this.mTel != null;
	}

	public  boolean hasSlogan() {
		return this.mSlogan != null;
	}

	public  boolean hasUserId() {
		return this.mHasUserId;
	}

	public  boolean hasPhoto() {
		return this.mPhoto != null;
	}

	public  boolean hasPhotoThumbnail() {
		return this.mPhotoThumbnail != null;
	}

	public  boolean hasPhotoRatio() {
		return this.mHasPhotoRatio;
	}

	public  boolean hasJoinTime() {
		return this.mJoinTime != null;
	}

	public  boolean hasActivityId() {
		return this.mActivityId != null;
	}

	public  boolean hasIsOk() {
		return this.mHasIsOk;
	}

	public  boolean hasNum() {
		return this.mHasNum;
	}

	public  boolean hasSource() {
		return this.mHasSource;
	}

	/**
	 * Writes one field to setter, chosen by named id or position. Numeric fields pass their
	 * presence flag with the value so the setter can tell an unset 0 from a real one; text fields
	 * pass the raw reference, null when absent. Any other id, for example 13, falls through to the
	 * base class.
	 */
	protected void onObtainField(int fieldId, IVFieldSetter setter) {
		switch(fieldId) {
		case ID:
		// Position 0 also selects the id field, so a caller may address a field either by its
		// named constant or by its position in declaration order.
		case 0:
			setter.setLongValue(this.mHasId, "id", this.mId);
			break;
		case NAME:
		case 1:
			setter.setStringValue("name", this.mName);
			break;
		case TEL:
		case 2:
			setter.setStringValue("tel", this.mTel);
			break;
		case SLOGAN:
		case 3:
			setter.setStringValue("slogan", this.mSlogan);
			break;
		case USER_ID:
		case 4:
			setter.setLongValue(this.mHasUserId, "user_id", this.mUserId);
			break;
		case PHOTO:
		case 5:
			setter.setStringValue("photo", this.mPhoto);
			break;
		case PHOTO_THUMBNAIL:
		case 6:
			setter.setStringValue("photo_thumbnail", this.mPhotoThumbnail);
			break;
		case PHOTO_RATIO:
		case 7:
			setter.setDoubleValue(this.mHasPhotoRatio, "photo_ratio", this.mPhotoRatio);
			break;
		case JOIN_TIME:
		case 8:
			setter.setStringValue("join_time", this.mJoinTime);
			break;
		case ACTIVITY_ID:
		case 9:
			setter.setStringValue("activity_id", this.mActivityId);
			break;
		case IS_OK:
		case 10:
			setter.setIntValue(this.mHasIsOk, "is_ok", this.mIsOk);
			break;
		case NUM:
		case 11:
			setter.setIntValue(this.mHasNum, "num", this.mNum);
			break;
		case SOURCE:
		case 12:
			setter.setIntValue(this.mHasSource, "source", this.mSource);
			break;
		default:
			super.onObtainField(fieldId, setter);
		}
	}

	/**
	 * Reads one field from getter through the public setters, so a numeric field becomes present
	 * even when the value read is 0. Returns true when this class handled the id, otherwise
	 * whatever the base class reports.
	 */
	protected boolean onAssignField(int fieldId, IVFieldGetter getter) {
		boolean assigned = true;
		switch(fieldId) {
		case ID:
		case 0:
			this.setId(getter.getLongValue());
			break;
		case NAME:
		case 1:
			this.setName(getter.getStringValue());
			break;
		case TEL:
		case 2:
			this.setTel(getter.getStringValue());
			break;
		case SLOGAN:
		case 3:
			this.setSlogan(getter.getStringValue());
			break;
		case USER_ID:
		case 4:
			this.setUserId(getter.getLongValue());
			break;
		case PHOTO:
		case 5:
			this.setPhoto(getter.getStringValue());
			break;
		case PHOTO_THUMBNAIL:
		case 6:
			this.setPhotoThumbnail(getter.getStringValue());
			break;
		case PHOTO_RATIO:
		case 7:
			this.setPhotoRatio(getter.getDoubleValue());
			break;
		case JOIN_TIME:
		case 8:
			this.setJoinTime(getter.getStringValue());
			break;
		case ACTIVITY_ID:
		case 9:
			this.setActivityId(getter.getStringValue());
			break;
		case IS_OK:
		case 10:
			this.setIsOk(getter.getIntValue());
			break;
		case NUM:
		case 11:
			this.setNum(getter.getIntValue());
			break;
		case SOURCE:
		case 12:
			this.setSource(getter.getIntValue());
			break;
		default:
			assigned = super.onAssignField(fieldId, getter);
		}
		return assigned;
	}

	/**
	 * Copies every field and flag directly, bypassing the setters, so absence carries over: a
	 * source without an id leaves the target's mHasId false even if the target had one.
	 */
	public<T extends IVModel> T convert(T toModel) {
		if(toModel instanceof ACtAtActivity) {
			ACtAtActivity t = (ACtAtActivity)toModel;
			t.mId = this.mId;
			t.mHasId = this.mHasId;
			t.mName = this.mName;
			t.mTel = this.mTel;
			t.mSlogan = this.mSlogan;
			t.mUserId = this.mUserId;
			t.mHasUserId = this.mHasUserId;
			t.mPhoto = this.mPhoto;
			t.mPhotoThumbnail = this.mPhotoThumbnail;
			t.mPhotoRatio = this.mPhotoRatio;
			t.mHasPhotoRatio = this.mHasPhotoRatio;
			t.mJoinTime = this.mJoinTime;
			t.mActivityId = this.mActivityId;
			t.mIsOk = this.mIsOk;
			t.mHasIsOk = this.mHasIsOk;
			t.mNum = this.mNum;
			t.mHasNum = this.mHasNum;
			t.mSource = this.mSource;
			t.mHasSource = this.mHasSource;
		}
		// Runs for every target type, after this class's own copy when the target is an
		// ACtAtActivity.
		return super.convert(toModel);
	}

	/**
	 * The 13 matches positions 0 to 12 in the switches; adding a field needs a new position there
	 * and a higher count here.
	 */
	public int getMemberCount() {
		return super.getMemberCount() + 13;
	}

}
