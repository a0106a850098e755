/*
 * Holds one record of eleven named fields and exposes them through typed getters, setters and
 * presence checks, plus a field-by-id protocol used by the VBaseObjectModel base class. Each
 * primitive field pairs its value with a flag that only its setter raises, while a String field
 * counts as present when it is non-null. Each getter throws VModelAccessException for an absent
 * field instead of returning a default. onObtainField and onAssignField dispatch on either a
 * field's numeric constant or its position 0 to 10 and hand any other id to the base class, and
 * convert copies all state into another instance before the base conversion runs.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class VZyActivites extends VBaseObjectModel{

	/**
	 * Each field has an int id paired with its name string, and the switches below also accept the
	 * field's position, so these ids must differ from 0 through 10 and from each other, since a
	 * duplicate case label would not compile.
	 */
	public static final int ID = 3355;
	public static final String S_ID = "id";
	public static final int NAME = 3373707;
	public static final String S_NAME = "name";
	public static final int BANNER_SMALL_PIXELS = -2020838632;
	public static final String S_BANNER_SMALL_PIXELS = "banner_small_pixels";
	public static final int BANNER_LARGE_PIXELS = -749032860;
	public static final String S_BANNER_LARGE_PIXELS = "banner_large_pixels";
	public static final int INPAGE_SMALL_PIXELS = -1963152880;
	public static final String S_INPAGE_SMALL_PIXELS = "inpage_small_pixels";
	public static final int INPAGE_LARGE_PIXELS = -691347108;
	public static final String S_INPAGE_LARGE_PIXELS = "inpage_large_pixels";
	public static final int TARGET_URL = 486946241;
	public static final String S_TARGET_URL = "target_url";
	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";
	public static final int SHELVES_TYPE = 1776092337;
	public static final String S_SHELVES_TYPE = "shelves_type";
	public static final int TIME = 3560141;
	public static final String S_TIME = "time";
	public static final int ORDER_NUM = -391247083;
	public static final String S_ORDER_NUM = "order_num";

	/**
	 * Presence of the long, int and boolean fields is tracked by the mHas flags, because a
	 * primitive cannot be null; only the setters raise these flags and nothing here clears them.
	 */
	private long mId;
	private boolean mHasId;
	private String mName;
	private String mBannerSmallPixels;
	private String mBannerLargePixels;
	private String mInpageSmallPixels;
	private String mInpageLargePixels;
	private String mTargetUrl;
	private int mType;
	private boolean mHasType;
	private boolean mShelvesType;
	private boolean mHasShelvesType;
	private String mTime;
	private int mOrderNum;
	private boolean mHasOrderNum;


	/**
	 * Throws rather than returning 0 when setId was never called, so callers should check hasId
	 * first.
	 */
	public long getId(){
		if (!mHasId) throw new VModelAccessException(this, S_ID);
		return mId;
	}

	/**
	 * String fields use null as the absent marker, so passing null to setName makes this getter
	 * throw again.
	 */
	public String getName(){
		if (mName==null) throw new VModelAccessException(this, S_NAME);
		return mName;
	}

	public String getBannerSmallPixels(){
		if (mBannerSmallPixels==null) throw new VModelAccessException(this, S_BANNER_SMALL_PIXELS);
		return mBannerSmallPixels;
	}

	public String getBannerLargePixels(){
		if (mBannerLargePixels==null) throw new VModelAccessException(this, S_BANNER_LARGE_PIXELS);
		return mBannerLargePixels;
	}

	public String getInpageSmallPixels(){
		if (mInpageSmallPixels==null) throw new VModelAccessException(this, S_INPAGE_SMALL_PIXELS);
		return mInpageSmallPixels;
	}

	public String getInpageLargePixels(){
		if (mInpageLargePixels==null) throw new VModelAccessException(this, S_INPAGE_LARGE_PIXELS);
		return mInpageLargePixels;
	}

	public String getTargetUrl(){
		if (mTargetUrl==null) throw new VModelAccessException(this, S_TARGET_URL);
		return mTargetUrl;
	}

	public int getType(){
		if (!mHasType) throw new VModelAccessException(this, S_TYPE);
		return mType;
	}

	public boolean getShelvesType(){
		if (!mHasShelvesType) throw new VModelAccessException(this, S_SHELVES_TYPE);
		return mShelvesType;
	}

	public String getTime(){
		if (mTime==null) throw new VModelAccessException(this, S_TIME);
		return mTime;
	}

	public int getOrderNum(){
		if (!mHasOrderNum) throw new VModelAccessException(this, S_ORDER_NUM);
		return mOrderNum;
	}



	/**
	 * Setting any value, including 0, marks the field present.
	 */
	public void setId(long id){
		mId = id;
		mHasId = true;
	}

	public void setName(String name){
		mName = name;
	}

	public void setBannerSmallPixels(String bannerSmallPixels){
		mBannerSmallPixels = bannerSmallPixels;
	}

	public void setBannerLargePixels(String bannerLargePixels){
		mBannerLargePixels = bannerLargePixels;
	}

	public void setInpageSmallPixels(String inpageSmallPixels){
		mInpageSmallPixels = inpageSmallPixels;
	}

	public void setInpageLargePixels(String inpageLargePixels){
		mInpageLargePixels = inpageLargePixels;
	}

	public void setTargetUrl(String targetUrl){
		mTargetUrl = targetUrl;
	}

	public void setType(int type){
		mType = type;
		mHasType = true;
	}

	public void setShelvesType(boolean shelvesType){
		mShelvesType = shelvesType;
		mHasShelvesType = true;
	}

	public void setTime(String time){
		mTime = time;
	}

	public void setOrderNum(int orderNum){
		mOrderNum = orderNum;
		mHasOrderNum = true;
	}



	public boolean hasId() {
		return mHasId;
	}

	/**
	 * Unlike hasId, presence here comes from the field being non-null, not from a flag.
	 */
	public boolean hasName() {
		return mName!=null;
	}

	public boolean hasBannerSmallPixels() {
		return mBannerSmallPixels!=null;
	}

	public boolean hasBannerLargePixels() {
		return mBannerLargePixels!=null;
	}

	public boolean hasInpageSmallPixels() {
		return mInpageSmallPixels!=null;
	}

	public boolean hasInpageLargePixels() {
		return mInpageLargePixels!=null;
	}

	public boolean hasTargetUrl() {
		return mTargetUrl!=null;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasShelvesType() {
		return mHasShelvesType;
	}

	public boolean hasTime() {
		return mTime!=null;
	}

	public boolean hasOrderNum() {
		return mHasOrderNum;
	}



	@Override
	protected void onObtainField(int fieldNameId, IVFieldSetter fieldSetter) {
		// Each case matches the named id or the field's position; for example, both 0 and ID send
		// mId with its presence flag to the setter, whereas String fields pass only the value and
		// leave absence to null.
		switch(fieldNameId) {
		case ID: case 0:
				fieldSetter.setLongValue(mHasId, S_ID, mId);
			break;
		case NAME: case 1:
				fieldSetter.setStringValue(S_NAME, mName);
			break;
		case BANNER_SMALL_PIXELS: case 2:
				fieldSetter.setStringValue(S_BANNER_SMALL_PIXELS, mBannerSmallPixels);
			break;
		case BANNER_LARGE_PIXELS: case 3:
				fieldSetter.setStringValue(S_BANNER_LARGE_PIXELS, mBannerLargePixels);
			break;
		case INPAGE_SMALL_PIXELS: case 4:
				fieldSetter.setStringValue(S_INPAGE_SMALL_PIXELS, mInpageSmallPixels);
			break;
		case INPAGE_LARGE_PIXELS: case 5:
				fieldSetter.setStringValue(S_INPAGE_LARGE_PIXELS, mInpageLargePixels);
			break;
		case TARGET_URL: case 6:
				fieldSetter.setStringValue(S_TARGET_URL, mTargetUrl);
			break;
		case TYPE: case 7:
				fieldSetter.setIntValue(mHasType, S_TYPE, mType);
			break;
		case SHELVES_TYPE: case 8:
				fieldSetter.setBooleanValue(mHasShelvesType, S_SHELVES_TYPE, mShelvesType);
			break;
		case TIME: case 9:
				fieldSetter.setStringValue(S_TIME, mTime);
			break;
		case ORDER_NUM: case 10:
				fieldSetter.setIntValue(mHasOrderNum, S_ORDER_NUM, mOrderNum);
			break;
		// Ids not matched here go to the base class, which may define fields of its own.
		default     :
			super.onObtainField(fieldNameId, fieldSetter);
		}
	}

	@Override
	protected boolean onAssignField(int fieldNameId, IVFieldGetter fieldGetter) {
		// Stays true for this class's eleven fields; only for other ids does the base class's
		// answer decide the result.
		boolean fIsClear = true;
		switch(fieldNameId) {
		case ID: case 0:
				// Assignment goes through the setters, so primitive fields get their presence flag
				// raised as a side effect.
				setId(fieldGetter.getLongValue());
			break;
		case NAME: case 1:
				setName(fieldGetter.getStringValue());
			break;
		case BANNER_SMALL_PIXELS: case 2:
				setBannerSmallPixels(fieldGetter.getStringValue());
			break;
		case BANNER_LARGE_PIXELS: case 3:
				setBannerLargePixels(fieldGetter.getStringValue());
			break;
		case INPAGE_SMALL_PIXELS: case 4:
				setInpageSmallPixels(fieldGetter.getStringValue());
			break;
		case INPAGE_LARGE_PIXELS: case 5:
				setInpageLargePixels(fieldGetter.getStringValue());
			break;
		case TARGET_URL: case 6:
				setTargetUrl(fieldGetter.getStringValue());
			break;
		case TYPE: case 7:
				setType(fieldGetter.getIntValue());
			break;
		case SHELVES_TYPE: case 8:
				setShelvesType(fieldGetter.getBooleanValue());
			break;
		case TIME: case 9:
				setTime(fieldGetter.getStringValue());
			break;
		case ORDER_NUM: case 10:
				setOrderNum(fieldGetter.getIntValue());
			break;
		default     :
			fIsClear = super.onAssignField(fieldNameId, fieldGetter);
		}
		return fIsClear;
	}

	@Override
	public <T extends IVModel> T convert(T output) {
		// Copies raw fields and flags directly instead of using the getters, so absent fields
		// transfer without throwing; String references are shared rather than duplicated, and an
		// output of another type skips this block and gets only the base conversion.
		if (output instanceof VZyActivites) {
			VZyActivites outMember = (VZyActivites)output;
			outMember.mId=mId;
			outMember.mHasId=mHasId;
			outMember.mName=mName;
			outMember.mBannerSmallPixels=mBannerSmallPixels;
			outMember.mBannerLargePixels=mBannerLargePixels;
			outMember.mInpageSmallPixels=mInpageSmallPixels;
			outMember.mInpageLargePixels=mInpageLargePixels;
			outMember.mTargetUrl=mTargetUrl;
			outMember.mType=mType;
			outMember.mHasType=mHasType;
			outMember.mShelvesType=mShelvesType;
			outMember.mHasShelvesType=mHasShelvesType;
			outMember.mTime=mTime;
			outMember.mOrderNum=mOrderNum;
			outMember.mHasOrderNum=mHasOrderNum;
		}
		return super.convert(output);
	}

	@Override
	public int getMemberCount() {
		// Adds this class's eleven fields, matching the positions 0 to 10 accepted by the
		// switches, to whatever the base class counts.
		return super.getMemberCount() + 11;
	}

}
