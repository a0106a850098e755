/*
 * Holds one report made against a comment as a model object with six optional fields: three longs
 * (id, user id, comment id), an int type and two strings (report info, time). Each primitive field
 * has a has-flag that only its setter raises, and each string field counts as unset while it is
 * null. Getters throw VModelAccessException for an unset field, so callers test hasX first. The
 * base model reads and writes the fields by position or key through onObtainField and
 * onAssignField, and convert copies them into another instance of this class.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class RelaxCommentReport extends VBaseObjectModel{
	// Field keys are the hash codes of the column names; fields can also be addressed by position.
	public final static int ID = 3355;
	public final static int USER_ID = -147132913;
	public final static int COMMENT_ID = 899150587;
	public final static int REPORT_INFO = -246880039;
	public final static int TYPE = 3575610;
	public final static int TIME = 3560141;
	/**
	 * Only setId raises this flag and nothing here clears it, so an id assigned 0 still counts as
	 * present.
	 */
	private boolean mHasId;
	private long mId;

	public long getId(){
		if(!mHasId)
			throw new VModelAccessException(this, "id");
		return mId;
	}
	private boolean mHasUserId;
	private long mUserId;

	public long getUserId(){
		if(!mHasUserId)
			throw new VModelAccessException(this, "user_id");
		return mUserId;
	}
	private boolean mHasCommentId;
	private long mCommentId;

	public long getCommentId(){
		if(!mHasCommentId)
			throw new VModelAccessException(this, "comment_id");
		return mCommentId;
	}
	/**
	 * Null is the unset marker here, so after setReportInfo(null) hasReportInfo returns false and
	 * getReportInfo throws.
	 */
	private String mReportInfo;

	public String getReportInfo(){
		if(mReportInfo == null)
			throw new VModelAccessException(this, "report_info");
		return mReportInfo;
	}
	private boolean mHasType;
	private int mType;

	public int getType(){
		if(!mHasType)
			throw new VModelAccessException(this, "type");
		return mType;
	}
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
	public void setCommentId(long commentId){
		mCommentId = commentId;
		mHasCommentId = true;
	}
	public void setReportInfo(String reportInfo){
		mReportInfo = reportInfo;
	}
	public void setType(int type){
		mType = type;
		mHasType = true;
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
	public boolean hasCommentId(){
		return mHasCommentId;
	}
	public boolean hasReportInfo(){
		return mReportInfo != null;
	}
	public boolean hasType(){
		return mHasType;
	}
	public boolean hasTime(){
		return mTime != null;
	}
	@Override
	protected void onObtainField(int idxField, IVFieldSetter setter){
		switch(idxField){
			case 0:case ID:
				setter.setLongValue(mHasId, "id", mId);
				break;	
			case 1:case USER_ID:
				setter.setLongValue(mHasUserId, "user_id", mUserId);
				break;	
			case 2:case COMMENT_ID:
				setter.setLongValue(mHasCommentId, "comment_id", mCommentId);
				break;	
			case 3:case REPORT_INFO:
				setter.setStringValue("report_info", mReportInfo);
				break;	
			case 4:case TYPE:
				setter.setIntValue(mHasType, "type", mType);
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
		boolean bFound = true;
		switch(idxField){
		case 0:case ID:
			setId(getter.getLongValue());
			break;	
		case 1:case USER_ID:
			setUserId(getter.getLongValue());
			break;	
		case 2:case COMMENT_ID:
			setCommentId(getter.getLongValue());
			break;	
		case 3:case REPORT_INFO:
			setReportInfo(getter.getStringValue());
			break;	
		case 4:case TYPE:
			setType(getter.getIntValue());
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
		if (dest instanceof RelaxCommentReport){
			RelaxCommentReport dest1 = (RelaxCommentReport)dest;
			dest1.mId = mId;
			dest1.mHasId = mHasId;
			dest1.mUserId = mUserId;
			dest1.mHasUserId = mHasUserId;
			dest1.mCommentId = mCommentId;
			dest1.mHasCommentId = mHasCommentId;
			dest1.mReportInfo = mReportInfo;
			dest1.mType = mType;
			dest1.mHasType = mHasType;
			dest1.mTime = mTime;
		}
		return super.convert(dest);
	}
	
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 6;
	}
	
	/**
	 * The accessors and field callbacks repeat these names as literals, so a rename must change
	 * both.
	 */
	public static final String S_ID = "id";
	public static final String S_USER_ID = "user_id";
	public static final String S_COMMENT_ID = "comment_id";
	public static final String S_REPORT_INFO = "report_info";
	public static final String S_TYPE = "type";
	public static final String S_TIME = "time";
}
