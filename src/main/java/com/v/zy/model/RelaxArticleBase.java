/*
 * Holds one article record as a set of optional fields, each with a getter that throws
 * VModelAccessException when the field is absent, a setter, and a has-check. Generic readers and
 * writers reach the same fields through onObtainField and onAssignField. They select a field
 * either by its position from 0 to 17 or by its int constant, so both switches and getMemberCount
 * must stay in step. createModel supplies an empty RelaxArticleTuglieList for the tuglie field.
 * convert copies every field, presence flags included, into another RelaxArticleBase before
 * handing over to the base class.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class RelaxArticleBase extends VBaseObjectModel {
	
	/**
	 * Each field has a string key, passed to the obtainer and to VModelAccessException. It also
	 * has an int constant, used as a second case label beside the field's position in the field
	 * switches.
	 */
	public static final String S_ID = "id";
	public static final int ID = 3355;
	
	private long mId;
	/**
	 * A primitive field cannot be null, so a separate flag records whether a value was ever set. A
	 * fresh object stores mId 0, but hasId() is false.
	 */
	private boolean mHasId;
	
	public long getId() {
		// Reading an unset field fails instead of returning the default 0. Callers should check
		// hasId() first when the field may be missing.
		if(!mHasId) 
			throw new VModelAccessException(this, S_ID);
		return mId;
	}
	
	public void setId(long value) {
		// Setting marks the field present for good. In this class only setId and convert write the
		// flag, and nothing resets it to false.
		mId = value;
		mHasId = true;
	}
	
	public boolean hasId() {
		return mHasId;
	}
	
	public static final String S_TITLE = "title";
	public static final int TITLE = 110371416;
	
	/**
	 * String and model fields use null as the absence marker. For example, setTitle(null) after
	 * setTitle("a") makes hasTitle() false and getTitle() throw again.
	 */
	private String mTitle;
	
	public String getTitle() {
		if(mTitle == null) 
			throw new VModelAccessException(this, S_TITLE);
		return mTitle;
	}
	
	public void setTitle(String value) {
		mTitle = value;
	}
	
	public boolean hasTitle() {
		return mTitle != null;
	}
	
	public static final String S_PHOTO_THUMBNAIL = "photo_thumbnail";
	public static final int PHOTO_THUMBNAIL = 2132800287;
	
	private String mPhotoThumbnail;
	
	public String getPhotoThumbnail() {
		if(mPhotoThumbnail == null) 
			throw new VModelAccessException(this, S_PHOTO_THUMBNAIL);
		return mPhotoThumbnail;
	}
	
	public void setPhotoThumbnail(String value) {
		mPhotoThumbnail = value;
	}
	
	public boolean hasPhotoThumbnail() {
		return mPhotoThumbnail != null;
	}
	
	public static final String S_SHARE_PHOTO_THUMBNAIL = "share_photo_thumbnail";
	public static final int SHARE_PHOTO_THUMBNAIL = 1078000319;
	
	private String mSharePhotoThumbnail;
	
	public String getSharePhotoThumbnail() {
		if(mSharePhotoThumbnail == null) 
			throw new VModelAccessException(this, S_SHARE_PHOTO_THUMBNAIL);
		return mSharePhotoThumbnail;
	}
	
	public void setSharePhotoThumbnail(String value) {
		mSharePhotoThumbnail = value;
	}
	
	public boolean hasSharePhotoThumbnail() {
		return mSharePhotoThumbnail != null;
	}
	
	public static final String S_CREATE_TIME = "create_time";
	public static final int CREATE_TIME = -493574096;
	
	private String mCreateTime;
	
	public String getCreateTime() {
		if(mCreateTime == null) 
			throw new VModelAccessException(this, S_CREATE_TIME);
		return mCreateTime;
	}
	
	public void setCreateTime(String value) {
		mCreateTime = value;
	}
	
	public boolean hasCreateTime() {
		return mCreateTime != null;
	}
	
	public static final String S_UPDATE_TIME = "update_time";
	public static final int UPDATE_TIME = -573446013;
	
	private String mUpdateTime;
	
	public String getUpdateTime() {
		if(mUpdateTime == null) 
			throw new VModelAccessException(this, S_UPDATE_TIME);
		return mUpdateTime;
	}
	
	public void setUpdateTime(String value) {
		mUpdateTime = value;
	}
	
	public boolean hasUpdateTime() {
		return mUpdateTime != null;
	}
	
	public static final String S_RELEASE_TIME = "release_time";
	public static final int RELEASE_TIME = -1965371387;
	
	private String mReleaseTime;
	
	public String getReleaseTime() {
		if(mReleaseTime == null) 
			throw new VModelAccessException(this, S_RELEASE_TIME);
		return mReleaseTime;
	}
	
	public void setReleaseTime(String value) {
		mReleaseTime = value;
	}
	
	public boolean hasReleaseTime() {
		return mReleaseTime != null;
	}
	
	public static final String S_PRAISE_NUM = "praise_num";
	public static final int PRAISE_NUM = -1084970429;
	
	/**
	 * Zero is a valid set value. After setPraiseNum(0), hasPraiseNum() is true and getPraiseNum()
	 * returns 0. A fresh object also stores 0, but its getter throws.
	 */
	private long mPraiseNum;
	private boolean mHasPraiseNum;
	
	public long getPraiseNum() {
		if(!mHasPraiseNum) 
			throw new VModelAccessException(this, S_PRAISE_NUM);
		return mPraiseNum;
	}
	
	public void setPraiseNum(long value) {
		mPraiseNum = value;
		mHasPraiseNum = true;
	}
	
	public boolean hasPraiseNum() {
		return mHasPraiseNum;
	}
	
	public static final String S_PRAISE_TYPE = "praise_type";
	public static final int PRAISE_TYPE = 725837853;
	
	private int mPraiseType;
	private boolean mHasPraiseType;
	
	public int getPraiseType() {
		if(!mHasPraiseType) 
			throw new VModelAccessException(this, S_PRAISE_TYPE);
		return mPraiseType;
	}
	
	public void setPraiseType(int value) {
		mPraiseType = value;
		mHasPraiseType = true;
	}
	
	public boolean hasPraiseType() {
		return mHasPraiseType;
	}
	
	public static final String S_COMMENT_NUM = "comment_num";
	public static final int COMMENT_NUM = 2103869862;
	
	private long mCommentNum;
	private boolean mHasCommentNum;
	
	public long getCommentNum() {
		if(!mHasCommentNum) 
			throw new VModelAccessException(this, S_COMMENT_NUM);
		return mCommentNum;
	}
	
	public void setCommentNum(long value) {
		mCommentNum = value;
		mHasCommentNum = true;
	}
	
	public boolean hasCommentNum() {
		return mHasCommentNum;
	}
	
	public static final String S_LAYOUT_TYPE = "layout_type";
	public static final int LAYOUT_TYPE = 2011608879;
	
	private int mLayoutType;
	private boolean mHasLayoutType;
	
	public int getLayoutType() {
		if(!mHasLayoutType) 
			throw new VModelAccessException(this, S_LAYOUT_TYPE);
		return mLayoutType;
	}
	
	public void setLayoutType(int value) {
		mLayoutType = value;
		mHasLayoutType = true;
	}
	
	public boolean hasLayoutType() {
		return mHasLayoutType;
	}
	
	public static final String S_TYPE = "type";
	public static final int TYPE = 3575610;
	
	private int mType;
	private boolean mHasType;
	
	public int getType() {
		if(!mHasType) 
			throw new VModelAccessException(this, S_TYPE);
		return mType;
	}
	
	public void setType(int value) {
		mType = value;
		mHasType = true;
	}
	
	public boolean hasType() {
		return mHasType;
	}
	
	public static final String S_STATUS = "status";
	public static final int STATUS = -892481550;
	
	private int mStatus;
	private boolean mHasStatus;
	
	public int getStatus() {
		if(!mHasStatus) 
			throw new VModelAccessException(this, S_STATUS);
		return mStatus;
	}
	
	public void setStatus(int value) {
		mStatus = value;
		mHasStatus = true;
	}
	
	public boolean hasStatus() {
		return mHasStatus;
	}
	
	public static final String S_MIXED_ID = "mixed_id";
	public static final int MIXED_ID = -1076748321;
	
	private long mMixedId;
	private boolean mHasMixedId;
	
	public long getMixedId() {
		if(!mHasMixedId) 
			throw new VModelAccessException(this, S_MIXED_ID);
		return mMixedId;
	}
	
	public void setMixedId(long value) {
		mMixedId = value;
		mHasMixedId = true;
	}
	
	public boolean hasMixedId() {
		return mHasMixedId;
	}
	
	public static final String S_MIXED_TITLE = "mixed_title";
	public static final int MIXED_TITLE = 1711925524;
	
	private String mMixedTitle;
	
	public String getMixedTitle() {
		if(mMixedTitle == null) 
			throw new VModelAccessException(this, S_MIXED_TITLE);
		return mMixedTitle;
	}
	
	public void setMixedTitle(String value) {
		mMixedTitle = value;
	}
	
	public boolean hasMixedTitle() {
		return mMixedTitle != null;
	}
	
	public static final String S_MIXED_RELAX_TEXT = "mixed_relax_text";
	public static final int MIXED_RELAX_TEXT = 439034944;
	
	private String mMixedRelaxText;
	
	public String getMixedRelaxText() {
		if(mMixedRelaxText == null) 
			throw new VModelAccessException(this, S_MIXED_RELAX_TEXT);
		return mMixedRelaxText;
	}
	
	public void setMixedRelaxText(String value) {
		mMixedRelaxText = value;
	}
	
	public boolean hasMixedRelaxText() {
		return mMixedRelaxText != null;
	}
	
	public static final String S_MIXED_TIME = "mixed_time";
	public static final int MIXED_TIME = 332317841;
	
	private String mMixedTime;
	
	public String getMixedTime() {
		if(mMixedTime == null) 
			throw new VModelAccessException(this, S_MIXED_TIME);
		return mMixedTime;
	}
	
	public void setMixedTime(String value) {
		mMixedTime = value;
	}
	
	public boolean hasMixedTime() {
		return mMixedTime != null;
	}
	
	public static final String S_TUGLIE = "tuglie";
	public static final int TUGLIE = -862758206;
	
	/**
	 * Nested list of RelaxArticleTuglie items. createModel builds the empty instance only when it
	 * is asked with the TUGLIE constant, not with index 17.
	 */
	private RelaxArticleTuglieList mTuglie;
	
	public RelaxArticleTuglieList getTuglie() {
		if(mTuglie == null) 
			throw new VModelAccessException(this, S_TUGLIE);
		return mTuglie;
	}
	
	public void setTuglie(RelaxArticleTuglieList value) {
		mTuglie = value;
	}
	
	public boolean hasTuglie() {
		return mTuglie != null;
	}
	
	@Override
	public int getMemberCount() {
		// The 18 is the number of fields declared here and matches the case indices 0 to 17 in
		// both switches. Adding a field means raising it, adding cases to both switches and adding
		// a copy line in convert.
		return super.getMemberCount() + 18;
	}
	
	@Override
	public IVModel createModel(boolean needPrepare, int name, boolean assigning) {
		// Only the TUGLIE constant gets a new empty list. Index 17 and every other value fall to
		// the base class, whose result is returned as is.
		switch(name) {
		case TUGLIE: 
			return new RelaxArticleTuglieList();
		}
		return super.createModel(needPrepare, name, assigning);
	}
	
	// Fields are addressed either by name hash or by member index.
	@Override
	protected void onObtainField(int name, IVFieldSetter obtainer) {
		// Each branch carries two labels, so onObtainField(7, o) and onObtainField(PRAISE_NUM, o)
		// reach the same call. Java rejects duplicate case labels at compile time, so a new
		// constant cannot silently collide with 0 to 17 or with another constant.
		switch(name) {
		case 0: 
		case ID: 
			// Numeric fields pass their presence flag alongside the value, so the obtainer can
			// tell an unset 0 from a set one.
			obtainer.setLongValue(mHasId, S_ID, mId);
			break;
		case 1: 
		case TITLE: 
			// String fields pass no flag; an unset field reaches the obtainer as null.
			obtainer.setStringValue(S_TITLE, mTitle);
			break;
		case 2: 
		case PHOTO_THUMBNAIL: 
			obtainer.setStringValue(S_PHOTO_THUMBNAIL, mPhotoThumbnail);
			break;
		case 3: 
		case SHARE_PHOTO_THUMBNAIL: 
			obtainer.setStringValue(S_SHARE_PHOTO_THUMBNAIL, mSharePhotoThumbnail);
			break;
		case 4: 
		case CREATE_TIME: 
			obtainer.setStringValue(S_CREATE_TIME, mCreateTime);
			break;
		case 5: 
		case UPDATE_TIME: 
			obtainer.setStringValue(S_UPDATE_TIME, mUpdateTime);
			break;
		case 6: 
		case RELEASE_TIME: 
			obtainer.setStringValue(S_RELEASE_TIME, mReleaseTime);
			break;
		case 7: 
		case PRAISE_NUM: 
			obtainer.setLongValue(mHasPraiseNum, S_PRAISE_NUM, mPraiseNum);
			break;
		case 8: 
		case PRAISE_TYPE: 
			obtainer.setIntValue(mHasPraiseType, S_PRAISE_TYPE, mPraiseType);
			break;
		case 9: 
		case COMMENT_NUM: 
			obtainer.setLongValue(mHasCommentNum, S_COMMENT_NUM, mCommentNum);
			break;
		case 10: 
		case LAYOUT_TYPE: 
			obtainer.setIntValue(mHasLayoutType, S_LAYOUT_TYPE, mLayoutType);
			break;
		case 11: 
		case TYPE: 
			obtainer.setIntValue(mHasType, S_TYPE, mType);
			break;
		case 12: 
		case STATUS: 
			obtainer.setIntValue(mHasStatus, S_STATUS, mStatus);
			break;
		case 13: 
		case MIXED_ID: 
			obtainer.setLongValue(mHasMixedId, S_MIXED_ID, mMixedId);
			break;
		case 14: 
		case MIXED_TITLE: 
			obtainer.setStringValue(S_MIXED_TITLE, mMixedTitle);
			break;
		case 15: 
		case MIXED_RELAX_TEXT: 
			obtainer.setStringValue(S_MIXED_RELAX_TEXT, mMixedRelaxText);
			break;
		case 16: 
		case MIXED_TIME: 
			obtainer.setStringValue(S_MIXED_TIME, mMixedTime);
			break;
		case 17: 
		case TUGLIE: 
			// The nested list is passed as a model value, null when unset.
			obtainer.setModelValue(S_TUGLIE, mTuglie);
			break;
		default: 
			// Any other name or index, including positions 18 and above, goes to the base class.
			super.onObtainField(name, obtainer);
			break;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected boolean onAssignField(int name, IVFieldGetter assigner) {
		// Assignment goes through the public setters. Numeric fields therefore become present, and
		// a string field becomes absent again if the getter yields null. Returning true reports
		// that this class handled the field.
		switch(name) {
		case 0: 
		case ID: 
			setId(assigner.getLongValue());
			return true;
		case 1: 
		case TITLE: 
			setTitle(assigner.getStringValue());
			return true;
		case 2: 
		case PHOTO_THUMBNAIL: 
			setPhotoThumbnail(assigner.getStringValue());
			return true;
		case 3: 
		case SHARE_PHOTO_THUMBNAIL: 
			setSharePhotoThumbnail(assigner.getStringValue());
			return true;
		case 4: 
		case CREATE_TIME: 
			setCreateTime(assigner.getStringValue());
			return true;
		case 5: 
		case UPDATE_TIME: 
			setUpdateTime(assigner.getStringValue());
			return true;
		case 6: 
		case RELEASE_TIME: 
			setReleaseTime(assigner.getStringValue());
			return true;
		case 7: 
		case PRAISE_NUM: 
			setPraiseNum(assigner.getLongValue());
			return true;
		case 8: 
		case PRAISE_TYPE: 
			setPraiseType(assigner.getIntValue());
			return true;
		case 9: 
		case COMMENT_NUM: 
			setCommentNum(assigner.getLongValue());
			return true;
		case 10: 
		case LAYOUT_TYPE: 
			setLayoutType(assigner.getIntValue());
			return true;
		case 11: 
		case TYPE: 
			setType(assigner.getIntValue());
			return true;
		case 12: 
		case STATUS: 
			setStatus(assigner.getIntValue());
			return true;
		case 13: 
		case MIXED_ID: 
			setMixedId(assigner.getLongValue());
			return true;
		case 14: 
		case MIXED_TITLE: 
			setMixedTitle(assigner.getStringValue());
			return true;
		case 15: 
		case MIXED_RELAX_TEXT: 
			setMixedRelaxText(assigner.getStringValue());
			return true;
		case 16: 
		case MIXED_TIME: 
			setMixedTime(assigner.getStringValue());
			return true;
		case 17: 
		case TUGLIE: 
			// The model value is cast to RelaxArticleTuglieList, so any other model type makes
			// this throw ClassCastException. A null passes the cast and leaves the field absent.
			setTuglie((RelaxArticleTuglieList)assigner.getModelValue());
			return true;
		default: 
			// Names this class does not know return whatever the base class reports.
			return super.onAssignField(name, assigner);
		}
	}
	
	@Override
	public <T extends IVModel> T convert(T subModel) {
		// Copying happens only when the target is a RelaxArticleBase. For any other type these
		// fields are skipped and only the base class conversion runs.
		if(subModel instanceof RelaxArticleBase) {
			RelaxArticleBase entry = (RelaxArticleBase)subModel;
			// Each primitive value is copied together with its flag, so an unset field stays unset
			// in the target.
			entry.mId = mId;
			entry.mHasId = mHasId;
			entry.mTitle = mTitle;
			entry.mPhotoThumbnail = mPhotoThumbnail;
			entry.mSharePhotoThumbnail = mSharePhotoThumbnail;
			entry.mCreateTime = mCreateTime;
			entry.mUpdateTime = mUpdateTime;
			entry.mReleaseTime = mReleaseTime;
			entry.mPraiseNum = mPraiseNum;
			entry.mHasPraiseNum = mHasPraiseNum;
			entry.mPraiseType = mPraiseType;
			entry.mHasPraiseType = mHasPraiseType;
			entry.mCommentNum = mCommentNum;
			entry.mHasCommentNum = mHasCommentNum;
			entry.mLayoutType = mLayoutType;
			entry.mHasLayoutType = mHasLayoutType;
			entry.mType = mType;
			entry.mHasType = mHasType;
			entry.mStatus = mStatus;
			entry.mHasStatus = mHasStatus;
			entry.mMixedId = mMixedId;
			entry.mHasMixedId = mHasMixedId;
			entry.mMixedTitle = mMixedTitle;
			entry.mMixedRelaxText = mMixedRelaxText;
			entry.mMixedTime = mMixedTime;
			// This copies the reference, so both objects share one tuglie list and changes to its
			// items show through either.
			entry.mTuglie = mTuglie;
		}
		// The base class then handles its own part and supplies the returned value.
		return super.convert(subModel);
	}
	
}
