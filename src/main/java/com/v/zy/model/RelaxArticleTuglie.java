/*
 * Holds one item of the tuglie list kept by RelaxArticleBase: two ids, a photo string, a text and
 * a time. Each field is optional and read through a getter that throws VModelAccessException when
 * unset. Fields are also reached generically through onObtainField and onAssignField, by position
 * 0 to 4 or by int constant, matching the 5 in getMemberCount. convert copies all fields, with
 * their presence flags, into another RelaxArticleTuglie.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class RelaxArticleTuglie extends VBaseObjectModel {
	
	public static final String S_ID = "id";
	public static final int ID = 3355;
	
	private long mId;
	/**
	 * The two long fields keep separate presence flags because a primitive cannot be null;
	 * setId(0) makes hasId() true.
	 */
	private boolean mHasId;
	
	public long getId() {
		if(!mHasId) 
			throw new VModelAccessException(this, S_ID);
		return mId;
	}
	
	public void setId(long value) {
		mId = value;
		mHasId = true;
	}
	
	public boolean hasId() {
		return mHasId;
	}
	
	public static final String S_BASE_ID = "base_id";
	public static final int BASE_ID = -332616375;
	
	private long mBaseId;
	private boolean mHasBaseId;
	
	public long getBaseId() {
		if(!mHasBaseId) 
			throw new VModelAccessException(this, S_BASE_ID);
		return mBaseId;
	}
	
	public void setBaseId(long value) {
		mBaseId = value;
		mHasBaseId = true;
	}
	
	public boolean hasBaseId() {
		return mHasBaseId;
	}
	
	public static final String S_PHOTO = "photo";
	public static final int PHOTO = 106642994;
	
	/**
	 * String fields treat null as absent, so setPhoto(null) clears the field.
	 */
	private String mPhoto;
	
	public String getPhoto() {
		if(mPhoto == null) 
			throw new VModelAccessException(this, S_PHOTO);
		return mPhoto;
	}
	
	public void setPhoto(String value) {
		mPhoto = value;
	}
	
	public boolean hasPhoto() {
		return mPhoto != null;
	}
	
	public static final String S_RELAX_TEXT = "relax_text";
	public static final int RELAX_TEXT = -131721860;
	
	private String mRelaxText;
	
	public String getRelaxText() {
		if(mRelaxText == null) 
			throw new VModelAccessException(this, S_RELAX_TEXT);
		return mRelaxText;
	}
	
	public void setRelaxText(String value) {
		mRelaxText = value;
	}
	
	public boolean hasRelaxText() {
		return mRelaxText != null;
	}
	
	public static final String S_TIME = "time";
	public static final int TIME = 3560141;
	
	private String mTime;
	
	public String getTime() {
		if(mTime == null) 
			throw new VModelAccessException(this, S_TIME);
		return mTime;
	}
	
	public void setTime(String value) {
		mTime = value;
	}
	
	public boolean hasTime() {
		return mTime != null;
	}
	
	@Override
	public int getMemberCount() {
		// The 5 matches cases 0 to 4 below; change it together with both switches and convert when
		// fields are added.
		return super.getMemberCount() + 5;
	}
	
	// Fields are addressed either by name hash or by member index.
	@Override
	protected void onObtainField(int name, IVFieldSetter obtainer) {
		// Index 1 and BASE_ID both read base_id. Anything outside 0 to 4 and the five constants
		// goes to the base class.
		switch(name) {
		case 0: 
		case ID: 
			obtainer.setLongValue(mHasId, S_ID, mId);
			break;
		case 1: 
		case BASE_ID: 
			obtainer.setLongValue(mHasBaseId, S_BASE_ID, mBaseId);
			break;
		case 2: 
		case PHOTO: 
			obtainer.setStringValue(S_PHOTO, mPhoto);
			break;
		case 3: 
		case RELAX_TEXT: 
			obtainer.setStringValue(S_RELAX_TEXT, mRelaxText);
			break;
		case 4: 
		case TIME: 
			obtainer.setStringValue(S_TIME, mTime);
			break;
		default: 
			super.onObtainField(name, obtainer);
			break;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected boolean onAssignField(int name, IVFieldGetter assigner) {
		// Setters are reused so presence flags update as they do for direct calls; true marks the
		// field as handled here.
		switch(name) {
		case 0: 
		case ID: 
			setId(assigner.getLongValue());
			return true;
		case 1: 
		case BASE_ID: 
			setBaseId(assigner.getLongValue());
			return true;
		case 2: 
		case PHOTO: 
			setPhoto(assigner.getStringValue());
			return true;
		case 3: 
		case RELAX_TEXT: 
			setRelaxText(assigner.getStringValue());
			return true;
		case 4: 
		case TIME: 
			setTime(assigner.getStringValue());
			return true;
		default: 
			return super.onAssignField(name, assigner);
		}
	}
	
	@Override
	public <T extends IVModel> T convert(T subModel) {
		// Nothing is copied unless the target is a RelaxArticleTuglie; the base class conversion
		// runs either way.
		if(subModel instanceof RelaxArticleTuglie) {
			RelaxArticleTuglie entry = (RelaxArticleTuglie)subModel;
			entry.mId = mId;
			entry.mHasId = mHasId;
			entry.mBaseId = mBaseId;
			entry.mHasBaseId = mHasBaseId;
			entry.mPhoto = mPhoto;
			entry.mRelaxText = mRelaxText;
			entry.mTime = mTime;
		}
		return super.convert(subModel);
	}
	
}
