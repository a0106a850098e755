package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * Image entry tied to an itematb_special_id, with display order and shelf state. The field ids
 * follow the same hashed-name scheme: "type" gives 3575610.
 */
public class BCItemImage extends VBaseObjectModel {
	public static final int ID = 3355;
	public static final String S_ID = "id";
	public static final int ITEMATB_SPECIAL_ID = 227763172;
	public static final String S_ITEMATB_SPECIAL_ID = "itematb_special_id";
	public static final int SPECIAL_NAME = -1264746927;
	public static final String S_SPECIAL_NAME = "special_name";
	public static final int IMAGE_URL = -877823861;
	public static final String S_IMAGE_URL = "image_url";
	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";
	public static final int ORDER_NUM = -391247083;
	public static final String S_ORDER_NUM = "order_num";
	public static final int IS_SHELVES = -736907693;
	public static final String S_IS_SHELVES = "is_shelves";
	public static final int OPEN_IID = -504318001;
	public static final String S_OPEN_IID = "open_iid";

	private long mId;
	private boolean mHasId;
	private long mItematbSpecialId;
	private boolean mHasItematbSpecialId;
	private String mSpecialName;
	private String mImageUrl;
	/**
	 * type is a raw int, and no range check is applied anywhere in this class.
	 */
	private int mType;
	private boolean mHasType;
	/**
	 * order_num is an int here but a long in BCItemAtbSearchHot. Assigning through the same field
	 * id reads getIntValue in this class.
	 */
	private int mOrderNum;
	private boolean mHasOrderNum;
	private boolean mIsShelves;
	private boolean mHasIsShelves;
	/**
	 * open_iid, special_name and image_url have no flag; each counts as set only while non-null.
	 */
	private String mOpenIid;

	/**
	 * Get id value
	 * 
	 * @return id value
	 */
	public long getId() {
		// All getters throw VModelAccessException when the value was never set. Test hasX() before
		// reading.
		if (mHasId)
			return mId;

		throw new VModelAccessException(this, S_ID);
	}

	/**
	 * Get itematb_special_id value
	 * 
	 * @return itematb_special_id value
	 */
	public long getItematbSpecialId() {
		if (mHasItematbSpecialId)
			return mItematbSpecialId;

		throw new VModelAccessException(this, S_ITEMATB_SPECIAL_ID);
	}

	/**
	 * Get special_name value
	 * 
	 * @return special_name value
	 */
	public String getSpecialName() {
		// An empty string is returned normally; only null triggers the exception.
		if (mSpecialName != null)
			return mSpecialName;

		throw new VModelAccessException(this, S_SPECIAL_NAME);
	}

	/**
	 * Get image_url value
	 * 
	 * @return image_url value
	 */
	public String getImageUrl() {
		if (mImageUrl != null)
			return mImageUrl;

		throw new VModelAccessException(this, S_IMAGE_URL);
	}

	/**
	 * Get type value
	 * 
	 * @return type value
	 */
	public int getType() {
		if (mHasType)
			return mType;

		throw new VModelAccessException(this, S_TYPE);
	}

	/**
	 * Get order_num value
	 * 
	 * @return order_num value
	 */
	public int getOrderNum() {
		if (mHasOrderNum)
			return mOrderNum;

		throw new VModelAccessException(this, S_ORDER_NUM);
	}

	/**
	 * Get is_shelves value
	 * 
	 * @return is_shelves value
	 */
	public boolean getIsShelves() {
		if (mHasIsShelves)
			return mIsShelves;

		throw new VModelAccessException(this, S_IS_SHELVES);
	}

	/**
	 * Get open_iid value
	 * 
	 * @return open_iid value
	 */
	public String getOpenIid() {
		if (mOpenIid != null)
			return mOpenIid;

		throw new VModelAccessException(this, S_OPEN_IID);
	}

	/**
	 * Set id value
	 * 
	 * @param value new id value
	 */
	public void setId(long value) {
		// Setting raises the flag permanently. Zero is stored as a real value, not treated as
		// unset.
		mId = value;
		mHasId = true;
	}

	/**
	 * Set itematb_special_id value
	 * 
	 * @param value new itematb_special_id value
	 */
	public void setItematbSpecialId(long value) {
		mItematbSpecialId = value;
		mHasItematbSpecialId = true;
	}

	/**
	 * Set special_name value
	 * 
	 * @param value new special_name value
	 */
	public void setSpecialName(String value) {
		// A null argument clears the field, since hasSpecialName() checks for non-null.
		mSpecialName = value;
	}

	/**
	 * Set image_url value
	 * 
	 * @param value new image_url value
	 */
	public void setImageUrl(String value) {
		mImageUrl = value;
	}

	/**
	 * Set type value
	 * 
	 * @param value new type value
	 */
	public void setType(int value) {
		mType = value;
		mHasType = true;
	}

	/**
	 * Set order_num value
	 * 
	 * @param value new order_num value
	 */
	public void setOrderNum(int value) {
		mOrderNum = value;
		mHasOrderNum = true;
	}

	/**
	 * Set is_shelves value
	 * 
	 * @param value new is_shelves value
	 */
	public void setIsShelves(boolean value) {
		// Both false and true count as set once this is called.
		mIsShelves = value;
		mHasIsShelves = true;
	}

	/**
	 * Set open_iid value
	 * 
	 * @param value new open_iid value
	 */
	public void setOpenIid(String value) {
		mOpenIid = value;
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
	 * Whether has itematb_special_id value
	 * 
	 * @return <b>true</b> for has itematb_special_id value
	 *         <p>
	 *         <b>false</b> for itematb_special_id value undefined
	 */
	public boolean hasItematbSpecialId() {
		return mHasItematbSpecialId;
	}

	/**
	 * Whether has special_name value
	 * 
	 * @return <b>true</b> for has special_name value
	 *         <p>
	 *         <b>false</b> for special_name value undefined
	 */
	public boolean hasSpecialName() {
		return mSpecialName != null;
	}

	/**
	 * Whether has image_url value
	 * 
	 * @return <b>true</b> for has image_url value
	 *         <p>
	 *         <b>false</b> for image_url value undefined
	 */
	public boolean hasImageUrl() {
		return mImageUrl != null;
	}

	/**
	 * Whether has type value
	 * 
	 * @return <b>true</b> for has type value
	 *         <p>
	 *         <b>false</b> for type value undefined
	 */
	public boolean hasType() {
		return mHasType;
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
	 * Whether has is_shelves value
	 * 
	 * @return <b>true</b> for has is_shelves value
	 *         <p>
	 *         <b>false</b> for is_shelves value undefined
	 */
	public boolean hasIsShelves() {
		return mHasIsShelves;
	}

	/**
	 * Whether has open_iid value
	 * 
	 * @return <b>true</b> for has open_iid value
	 *         <p>
	 *         <b>false</b> for open_iid value undefined
	 */
	public boolean hasOpenIid() {
		return mOpenIid != null;
	}

	@Override
	public int getMemberCount() {
		// Eight own fields, matching ordinals 0 to 7 below. Adding a field means raising this
		// count and giving the new field the next ordinal in both switches.
		return super.getMemberCount() + 8;
	}

	@Override
	protected void onObtainField(int fieldId, IVFieldSetter fs) {
		// Ids and ordinals share one switch. A new hashed id must not equal any ordinal or any
		// other id, or the code will not compile.
		switch (fieldId) {
		case ID:
		case 0:
			fs.setLongValue(mHasId, S_ID, mId);
			break;

		case ITEMATB_SPECIAL_ID:
		case 1:
			// Primitive fields pass their has flag, so an unset special id is distinguishable from
			// 0.
			fs.setLongValue(mHasItematbSpecialId, S_ITEMATB_SPECIAL_ID,
					mItematbSpecialId);
			break;

		case SPECIAL_NAME:
		case 2:
			fs.setStringValue(S_SPECIAL_NAME, mSpecialName);
			break;

		case IMAGE_URL:
		case 3:
			fs.setStringValue(S_IMAGE_URL, mImageUrl);
			break;

		case TYPE:
		case 4:
			fs.setIntValue(mHasType, S_TYPE, mType);
			break;

		case ORDER_NUM:
		case 5:
			fs.setIntValue(mHasOrderNum, S_ORDER_NUM, mOrderNum);
			break;

		case IS_SHELVES:
		case 6:
			fs.setBooleanValue(mHasIsShelves, S_IS_SHELVES, mIsShelves);
			break;

		case OPEN_IID:
		case 7:
			fs.setStringValue(S_OPEN_IID, mOpenIid);
			break;

		default:
			// Ids this class does not know are passed to the base model.
			super.onObtainField(fieldId, fs);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int fieldId, IVFieldGetter fg) {
		// Mirrors onObtainField case for case; the two switches must list the same ids and
		// ordinals.
		switch (fieldId) {
		case ID:
		case 0:
			setId(fg.getLongValue());
			break;

		case ITEMATB_SPECIAL_ID:
		case 1:
			setItematbSpecialId(fg.getLongValue());
			break;

		case SPECIAL_NAME:
		case 2:
			setSpecialName(fg.getStringValue());
			break;

		case IMAGE_URL:
		case 3:
			setImageUrl(fg.getStringValue());
			break;

		case TYPE:
		case 4:
			setType(fg.getIntValue());
			break;

		case ORDER_NUM:
		case 5:
			// The incoming value is read as an int, matching this class's int order_num.
			setOrderNum(fg.getIntValue());
			break;

		case IS_SHELVES:
		case 6:
			setIsShelves(fg.getBooleanValue());
			break;

		case OPEN_IID:
		case 7:
			setOpenIid(fg.getStringValue());
			break;

		default:
			return super.onAssignField(fieldId, fg);
		}

		// A true result means the field belonged to this class.
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T dest) {
		// Fields are copied straight into a same-type dest. Otherwise only super.convert acts.
		if (dest instanceof BCItemImage) {
			BCItemImage src = this;
			BCItemImage d = (BCItemImage) dest;

			// Every value is copied with its flag, so absent fields remain absent. String
			// references are shared, not duplicated.
			d.mId = src.mId;
			d.mHasId = src.mHasId;
			d.mItematbSpecialId = src.mItematbSpecialId;
			d.mHasItematbSpecialId = src.mHasItematbSpecialId;
			d.mSpecialName = src.mSpecialName;
			d.mImageUrl = src.mImageUrl;
			d.mType = src.mType;
			d.mHasType = src.mHasType;
			d.mOrderNum = src.mOrderNum;
			d.mHasOrderNum = src.mHasOrderNum;
			d.mIsShelves = src.mIsShelves;
			d.mHasIsShelves = src.mHasIsShelves;
			d.mOpenIid = src.mOpenIid;
		}

		// Base members are converted after this class's own fields in every case.
		return super.convert(dest);
	}
}
