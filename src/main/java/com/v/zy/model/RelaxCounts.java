/*
 * Stores six optional fields as a model object: id, relax id and user id as longs, type and flag
 * as ints, and time as a string. Primitive fields keep their value beside a has-flag that their
 * setter raises, and time is unset while it is null. A getter called on an unset field throws
 * VModelAccessException. The base model uses the position or key switches to read and write
 * fields, and convert transfers all six into another instance of this class.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class RelaxCounts extends VBaseObjectModel{
	// Field keys are the hash codes of the column names; fields can also be addressed by position.
	public final static int ID = 3355;
	public final static int RELAX_ID = -554326742;
	public final static int USER_ID = -147132913;
	public final static int TYPE = 3575610;
	public final static int FLAG = 3145580;
	public final static int TIME = 3560141;
	private boolean mHasId;
	private long mId;

	public long getId(){
		if(!mHasId)
			throw new VModelAccessException(this, "id");
		return mId;
	}
	private boolean mHasRelaxId;
	private long mRelaxId;

	public long getRelaxId(){
		if(!mHasRelaxId)
			throw new VModelAccessException(this, "relax_id");
		return mRelaxId;
	}
	private boolean mHasUserId;
	private long mUserId;

	public long getUserId(){
		if(!mHasUserId)
			throw new VModelAccessException(this, "user_id");
		return mUserId;
	}
	private boolean mHasType;
	private int mType;

	public int getType(){
		if(!mHasType)
			throw new VModelAccessException(this, "type");
		return mType;
	}
	/**
	 * setFlag(0) still marks the flag present, so hasFlag tells set from unset, not the value.
	 */
	private boolean mHasFlag;
	private int mFlag;

	public int getFlag(){
		if(!mHasFlag)
			throw new VModelAccessException(this, "flag");
		return mFlag;
	}
	/**
	 * Null means unset, so setTime(null) makes hasTime false and getTime throw again.
	 */
	private String mTime;

	public String getTime(){
		if(mTime == null)
			throw new VModelAccessException(this, "time");
		return mTime;
	}


	public void setId(long id){
		mId = id;
		mHasId = true;
	}
	public void setRelaxId(long relaxId){
		mRelaxId = relaxId;
		mHasRelaxId = true;
	}
	public void setUserId(long userId){
		mUserId = userId;
		mHasUserId = true;
	}
	public void setType(int type){
		mType = type;
		mHasType = true;
	}
	public void setFlag(int flag){
		mFlag = flag;
		mHasFlag = true;
	}
	public void setTime(String time){
		mTime = time;
	}
	public boolean hasId(){
		return mHasId;
	}
	public boolean hasRelaxId(){
		return mHasRelaxId;
	}
	public boolean hasUserId(){
		return mHasUserId;
	}
	public boolean hasType(){
		return mHasType;
	}
	public boolean hasFlag(){
		return mHasFlag;
	}
	public boolean hasTime(){
		return mTime != null;
	}
	@Override
	protected void onObtainField(int idxField, IVFieldSetter setter){
		// Position order here is id, relax_id, user_id, type, flag, time. Code that addresses
		// fields by number must follow this order. A key constant selects the same field whatever
		// its position, and an unmatched index goes to the base.
		switch(idxField){
			case 0:case ID:
				setter.setLongValue(mHasId, "id", mId);
				break;	
			case 1:case RELAX_ID:
				setter.setLongValue(mHasRelaxId, "relax_id", mRelaxId);
				break;	
			case 2:case USER_ID:
				setter.setLongValue(mHasUserId, "user_id", mUserId);
				break;	
			case 3:case TYPE:
				setter.setIntValue(mHasType, "type", mType);
				break;	
			case 4:case FLAG:
				setter.setIntValue(mHasFlag, "flag", mFlag);
				break;	
			case 5:case TIME:
				setter.setStringValue("time", mTime);
				break;	
			default:
				super.onObtainField(idxField, setter);
				break;
		}
	}
	@Override
	protected boolean onAssignField(int idxField, IVFieldGetter getter) {
		// Assignment calls the public setters, so has-flags are raised. If getStringValue yields
		// null, time stays unset. Indices that are not handled here return the base's answer.
		boolean bFound = true;
		switch(idxField){
		case 0:case ID:
			setId(getter.getLongValue());
			break;	
		case 1:case RELAX_ID:
			setRelaxId(getter.getLongValue());
			break;	
		case 2:case USER_ID:
			setUserId(getter.getLongValue());
			break;	
		case 3:case TYPE:
			setType(getter.getIntValue());
			break;	
		case 4:case FLAG:
			setFlag(getter.getIntValue());
			break;	
		case 5:case TIME:
			setTime(getter.getStringValue());
			break;	
		default:
			bFound = super.onAssignField(idxField, getter);
			break;
		}
		return bFound;
	}
	@Override
	public <T extends IVModel> T convert(T dest) {
		// When dest is a RelaxCounts, the values and their has-flags are copied directly, with the
		// time reference shared. The base conversion then runs and its result is returned.
		if (dest instanceof RelaxCounts){
			RelaxCounts dest1 = (RelaxCounts)dest;
			dest1.mId = mId;
			dest1.mHasId = mHasId;
			dest1.mRelaxId = mRelaxId;
			dest1.mHasRelaxId = mHasRelaxId;
			dest1.mUserId = mUserId;
			dest1.mHasUserId = mHasUserId;
			dest1.mType = mType;
			dest1.mHasType = mHasType;
			dest1.mFlag = mFlag;
			dest1.mHasFlag = mHasFlag;
			dest1.mTime = mTime;
		}
		return super.convert(dest);
	}
	
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 6;
	}
	
	/**
	 * These names match the literals passed to the setter callbacks and exceptions, so they must
	 * stay in step.
	 */
	public static final String S_ID = "id";
	public static final String S_RELAX_ID = "relax_id";
	public static final String S_USER_ID = "user_id";
	public static final String S_TYPE = "type";
	public static final String S_FLAG = "flag";
	public static final String S_TIME = "time";
}
