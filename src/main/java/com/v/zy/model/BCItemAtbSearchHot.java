package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * 搜索热词库
 */
public class BCItemAtbSearchHot extends VBaseObjectModel {
	/**
	 * Same hashed-id scheme as the other models: "id" gives 3355 in every class that has an id.
	 */
	public static final int ID = 3355;
	public static final String S_ID = "id";
	public static final int HOT_WORD = -290286660;
	public static final String S_HOT_WORD = "hot_word";
	public static final int ORDER_NUM = -391247083;
	public static final String S_ORDER_NUM = "order_num";
	public static final int SHELVES_TYPE = 1776092337;
	public static final String S_SHELVES_TYPE = "shelves_type";

	private long mId;
	private boolean mHasId;
	/**
	 * hot_word has no flag; it counts as set while non-null.
	 */
	private String mHotWord;
	/**
	 * order_num is a long here, while BCItemImage keeps an int under the same name and id.
	 */
	private long mOrderNum;
	private boolean mHasOrderNum;
	/**
	 * shelves_type holds a boolean value despite its name.
	 */
	private boolean mShelvesType;
	private boolean mHasShelvesType;

	/**
	 * Get id value
	 * 
	 * @return id value
	 */
	public long getId() {
		// Reading an unset field throws instead of returning 0 or false.
		if (mHasId)
			return mId;

		throw new VModelAccessException(this, S_ID);
	}

	/**
	 * Get hot_word value
	 * 
	 * @return hot_word value
	 */
	public String getHotWord() {
		if (mHotWord != null)
			return mHotWord;

		throw new VModelAccessException(this, S_HOT_WORD);
	}

	/**
	 * Get order_num value
	 * 
	 * @return order_num value
	 */
	public long getOrderNum() {
		if (mHasOrderNum)
			return mOrderNum;

		throw new VModelAccessException(this, S_ORDER_NUM);
	}

	/**
	 * Get shelves_type value
	 * 
	 * @return shelves_type value
	 */
	public boolean getShelvesType() {
		if (mHasShelvesType)
			return mShelvesType;

		throw new VModelAccessException(this, S_SHELVES_TYPE);
	}

	/**
	 * Set id value
	 * 
	 * @param value new id value
	 */
	public void setId(long value) {
		mId = value;
		mHasId = true;
	}

	/**
	 * Set hot_word value
	 * 
	 * @param value new hot_word value
	 */
	public void setHotWord(String value) {
		// Passing null makes hasHotWord() false again.
		mHotWord = value;
	}

	/**
	 * Set order_num value
	 * 
	 * @param value new order_num value
	 */
	public void setOrderNum(long value) {
		// After the first call the flag stays true; there is no way to unset the field.
		mOrderNum = value;
		mHasOrderNum = true;
	}

	/**
	 * Set shelves_type value
	 * 
	 * @param value new shelves_type value
	 */
	public void setShelvesType(boolean value) {
		mShelvesType = value;
		mHasShelvesType = true;
	}

	/**
	 * Whether has id value
	 * 
	 * @return <b>true</b> for has id value
	 *         <p>
	 *         <b>false</b> for id value undefined
	 */
	public boolean hasId() {
		return mHasId;
	}

	/**
	 * Whether has hot_word value
	 * 
	 * @return <b>true</b> for has hot_word value
	 *         <p>
	 *         <b>false</b> for hot_word value undefined
	 */
	public boolean hasHotWord() {
		return mHotWord != null;
	}

	/**
	 * Whether has order_num value
	 * 
	 * @return <b>true</b> for has order_num value
	 *         <p>
	 *         <b>false</b> for order_num value undefined
	 */
	public boolean hasOrderNum() {
		return mHasOrderNum;
	}

	/**
	 * Whether has shelves_type value
	 * 
	 * @return <b>true</b> for has shelves_type value
	 *         <p>
	 *         <b>false</b> for shelves_type value undefined
	 */
	public boolean hasShelvesType() {
		return mHasShelvesType;
	}

	@Override
	public int getMemberCount() {
		// Four own fields; the ordinals 0 to 3 in both switches depend on this count.
		return super.getMemberCount() + 4;
	}

	@Override
	protected void onObtainField(int fieldId, IVFieldSetter fs) {
		// Each field answers to its hashed id and to its ordinal, so callers may address fields
		// either way.
		switch (fieldId) {
		case ID:
		case 0:
			fs.setLongValue(mHasId, S_ID, mId);
			break;

		case HOT_WORD:
		case 1:
			// Strings carry no has flag; null is passed through to the setter as the unset state.
			fs.setStringValue(S_HOT_WORD, mHotWord);
			break;

		case ORDER_NUM:
		case 2:
			fs.setLongValue(mHasOrderNum, S_ORDER_NUM, mOrderNum);
			break;

		case SHELVES_TYPE:
		case 3:
			fs.setBooleanValue(mHasShelvesType, S_SHELVES_TYPE, mShelvesType);
			break;

		default:
			super.onObtainField(fieldId, fs);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int fieldId, IVFieldGetter fg) {
		// Assignment goes through the setters so that the has flags are raised.
		switch (fieldId) {
		case ID:
		case 0:
			setId(fg.getLongValue());
			break;

		case HOT_WORD:
		case 1:
			setHotWord(fg.getStringValue());
			break;

		case ORDER_NUM:
		case 2:
			setOrderNum(fg.getLongValue());
			break;

		case SHELVES_TYPE:
		case 3:
			setShelvesType(fg.getBooleanValue());
			break;

		default:
			return super.onAssignField(fieldId, fg);
		}

		// True tells the caller the id was consumed here and not passed to the base class.
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T dest) {
		// The direct field copy applies only to a dest of this exact family. super.convert still
		// runs in every case.
		if (dest instanceof BCItemAtbSearchHot) {
			BCItemAtbSearchHot src = this;
			BCItemAtbSearchHot d = (BCItemAtbSearchHot) dest;

			// Flags are copied alongside the values, so unset fields stay unset in dest.
			d.mId = src.mId;
			d.mHasId = src.mHasId;
			d.mHotWord = src.mHotWord;
			d.mOrderNum = src.mOrderNum;
			d.mHasOrderNum = src.mHasOrderNum;
			d.mShelvesType = src.mShelvesType;
			d.mHasShelvesType = src.mHasShelvesType;
		}

		return super.convert(dest);
	}
}
