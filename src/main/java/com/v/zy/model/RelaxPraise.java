/*
 * Keeps six optional fields in model form: id, user id and relax id as longs, type and flag as
 * ints, and time as a string. Getters throw VModelAccessException unless the matching hasX is
 * true. Primitive fields rely on flags that their setters raise, and time is unset while it is
 * null. The base model uses the position or key switches to read and write fields, and convert
 * copies them into another RelaxPraise.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class RelaxPraise extends VBaseObjectModel{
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
	/**
	 * Position 1 in the switches belongs to this user id field, even though RELAX_ID is declared
	 * before USER_ID among the constants.
	 */
	private boolean mHasUserId;
	private long mUserId;

	public long getUserId(){
		if(!mHasUserId)
			throw new VModelAccessException(this, "user_id");
		return mUserId;
	}
	private boolean mHasRelaxId;
	private long mRelaxId;

	public long getRelaxId(){
		if(!mHasRelaxId)
			throw new VModelAccessException(this, "relax_id");
		return mRelaxId;
	}
	private boolean mHasType;
	private int mType;

	public int getType(){
		if(!mHasType)
			throw new VModelAccessException(this, "type");
		return mType;
	}
	private boolean mHasFlag;
	private int mFlag;

	public int getFlag(){
		if(!mHasFlag)
			throw new VModelAccessException(this, "flag");
		return mFlag;
	}
	/**
	 * No flag here, so null is the only sign that time is absent.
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
	public void setUserId(long userId){
		mUserId = userId;
		mHasUserId = true;
	}
	public void setRelaxId(long relaxId){
		mRelaxId = relaxId;
		mHasRelaxId = true;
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
	public boolean hasUserId(){
		return mHasUserId;
	}
	public boolean hasRelaxId(){
		return mHasRelaxId;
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
		// Positions run id, user_id, relax_id, type, flag, time. Index 2 therefore reads relax_id
		// here, while in RelaxCounts it reads user_id. Keys are not affected, because RELAX_ID
		// selects relax_id in both classes.
		switch(idxField){
			case 0:case ID:
				setter.setLongValue(mHasId, "id", mId);
				break;	
			case 1:case USER_ID:
				setter.setLongValue(mHasUserId, "user_id", mUserId);
				break;	
			case 2:case RELAX_ID:
				setter.setLongValue(mHasRelaxId, "relax_id", mRelaxId);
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
		// Each case delegates to its setter, so has-flags follow the assignment. A null string
		// from the getter leaves time unset. Other indices fall back to the base, and its result
		// is returned.
		boolean bFound = true;
		switch(idxField){
		case 0:case ID:
			setId(getter.getLongValue());
			break;	
		case 1:case USER_ID:
			setUserId(getter.getLongValue());
			break;	
		case 2:case RELAX_ID:
			setRelaxId(getter.getLongValue());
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
		// Field-by-field copy runs only when dest is a RelaxPraise, and the has-flags travel with
		// the values. The base conversion still runs afterwards and provides the return value.
		if (dest instanceof RelaxPraise){
			RelaxPraise dest1 = (RelaxPraise)dest;
			dest1.mId = mId;
			dest1.mHasId = mHasId;
			dest1.mUserId = mUserId;
			dest1.mHasUserId = mHasUserId;
			dest1.mRelaxId = mRelaxId;
			dest1.mHasRelaxId = mHasRelaxId;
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
	 * The accessors, exceptions and field callbacks repeat these names as literals.
	 */
	public static final String S_ID = "id";
	public static final String S_USER_ID = "user_id";
	public static final String S_RELAX_ID = "relax_id";
	public static final String S_TYPE = "type";
	public static final String S_FLAG = "flag";
	public static final String S_TIME = "time";
}
