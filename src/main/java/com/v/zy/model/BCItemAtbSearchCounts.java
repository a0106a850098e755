package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * Record keyed by user_id and keyword with result_type, order_type and creat_time. Each primitive
 * field has a companion mHas flag. Each String field counts as set while it is non-null.
 */
public class BCItemAtbSearchCounts extends VBaseObjectModel {
	/**
	 * Field ids appear to be the Java String.hashCode of the matching S_ name. For example, "id"
	 * gives 105*31 + 100 = 3355. A renamed S_ constant therefore no longer matches its id.
	 */
	public static final int ID = 3355;
	public static final String S_ID = "id";
	public static final int USER_ID = -147132913;
	public static final String S_USER_ID = "user_id";
	public static final int KEYWORD = -814408215;
	public static final String S_KEYWORD = "keyword";
	public static final int RESULT_TYPE = -537064932;
	public static final String S_RESULT_TYPE = "result_type";
	public static final int ORDER_TYPE = 756425099;
	public static final String S_ORDER_TYPE = "order_type";
	public static final int CREAT_TIME = 1364625603;
	public static final String S_CREAT_TIME = "creat_time";

	private long mId;
	private boolean mHasId;
	private long mUserId;
	private boolean mHasUserId;
	private String mKeyword;
	/**
	 * result_type is stored as a boolean, so only two result kinds can be represented.
	 */
	private boolean mResultType;
	private boolean mHasResultType;
	private int mOrderType;
	private boolean mHasOrderType;
	/**
	 * creat_time is kept as a String, not a parsed time. Like keyword, it has no mHas flag; null
	 * means unset.
	 */
	private String mCreatTime;

	/**
	 * Get id value
	 * 
	 * @return id value
	 */
	public long getId() {
		// Getters never return a default. An unset field throws VModelAccessException, so callers
		// should check hasId() first.
		if (mHasId)
			return mId;

		throw new VModelAccessException(this, S_ID);
	}

	/**
	 * Get user_id value
	 * 
	 * @return user_id value
	 */
	public long getUserId() {
		if (mHasUserId)
			return mUserId;

		throw new VModelAccessException(this, S_USER_ID);
	}

	/**
	 * Get keyword value
	 * 
	 * @return keyword value
	 */
	public String getKeyword() {
		// An empty string still counts as set here; only null is rejected.
		if (mKeyword != null)
			return mKeyword;

		throw new VModelAccessException(this, S_KEYWORD);
	}

	/**
	 * Get result_type value
	 * 
	 * @return result_type value
	 */
	public boolean getResultType() {
		if (mHasResultType)
			return mResultType;

		throw new VModelAccessException(this, S_RESULT_TYPE);
	}

	/**
	 * Get order_type value
	 * 
	 * @return order_type value
	 */
	public int getOrderType() {
		if (mHasOrderType)
			return mOrderType;

		throw new VModelAccessException(this, S_ORDER_TYPE);
	}

	/**
	 * Get creat_time value
	 * 
	 * @return creat_time value
	 */
	public String getCreatTime() {
		if (mCreatTime != null)
			return mCreatTime;

		throw new VModelAccessException(this, S_CREAT_TIME);
	}

	/**
	 * Set id value
	 * 
	 * @param value new id value
	 */
	public void setId(long value) {
		// The flag is raised on every call. Once a value is set, a primitive field cannot be made
		// unset again, even by passing 0.
		mId = value;
		mHasId = true;
	}

	/**
	 * Set user_id value
	 * 
	 * @param value new user_id value
	 */
	public void setUserId(long value) {
		mUserId = value;
		mHasUserId = true;
	}

	/**
	 * Set keyword value
	 * 
	 * @param value new keyword value
	 */
	public void setKeyword(String value) {
		// Passing null clears the keyword, because hasKeyword() tests for non-null.
		mKeyword = value;
	}

	/**
	 * Set result_type value
	 * 
	 * @param value new result_type value
	 */
	public void setResultType(boolean value) {
		mResultType = value;
		mHasResultType = true;
	}

	/**
	 * Set order_type value
	 * 
	 * @param value new order_type value
	 */
	public void setOrderType(int value) {
		mOrderType = value;
		mHasOrderType = true;
	}

	/**
	 * Set creat_time value
	 * 
	 * @param value new creat_time value
	 */
	public void setCreatTime(String value) {
		mCreatTime = value;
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
	 * Whether has user_id value
	 * 
	 * @return <b>true</b> for has user_id value
	 *         <p>
	 *         <b>false</b> for user_id value undefined
	 */
	public boolean hasUserId() {
		return mHasUserId;
	}

	/**
	 * Whether has keyword value
	 * 
	 * @return <b>true</b> for has keyword value
	 *         <p>
	 *         <b>false</b> for keyword value undefined
	 */
	public boolean hasKeyword() {
		return mKeyword != null;
	}

	/**
	 * Whether has result_type value
	 * 
	 * @return <b>true</b> for has result_type value
	 *         <p>
	 *         <b>false</b> for result_type value undefined
	 */
	public boolean hasResultType() {
		return mHasResultType;
	}

	/**
	 * Whether has order_type value
	 * 
	 * @return <b>true</b> for has order_type value
	 *         <p>
	 *         <b>false</b> for order_type value undefined
	 */
	public boolean hasOrderType() {
		return mHasOrderType;
	}

	/**
	 * Whether has creat_time value
	 * 
	 * @return <b>true</b> for has creat_time value
	 *         <p>
	 *         <b>false</b> for creat_time value undefined
	 */
	public boolean hasCreatTime() {
		return mCreatTime != null;
	}

	@Override
	public int getMemberCount() {
		// Six fields are added on top of the base members. The ordinal cases 0 to 5 below must
		// stay in step with this count.
		return super.getMemberCount() + 6;
	}

	@Override
	protected void onObtainField(int fieldId, IVFieldSetter fs) {
		// Each field matches either its hashed id or its ordinal position. Both labels must name
		// the same field, and no two labels may share a value, or the switch will not compile.
		switch (fieldId) {
		case ID:
		case 0:
			// The has flag goes along with the value, so an unset id is reported as absent rather
			// than as 0.
			fs.setLongValue(mHasId, S_ID, mId);
			break;

		case USER_ID:
		case 1:
			fs.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;

		case KEYWORD:
		case 2:
			// String fields pass no flag; the setter receives null when the field is unset.
			fs.setStringValue(S_KEYWORD, mKeyword);
			break;

		case RESULT_TYPE:
		case 3:
			fs.setBooleanValue(mHasResultType, S_RESULT_TYPE, mResultType);
			break;

		case ORDER_TYPE:
		case 4:
			fs.setIntValue(mHasOrderType, S_ORDER_TYPE, mOrderType);
			break;

		case CREAT_TIME:
		case 5:
			fs.setStringValue(S_CREAT_TIME, mCreatTime);
			break;

		default:
			// Unknown ids fall through to the base class, which may own further members.
			super.onObtainField(fieldId, fs);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int fieldId, IVFieldGetter fg) {
		// Every branch goes through the public setter, so the has flags are raised exactly as a
		// direct set would raise them.
		switch (fieldId) {
		case ID:
		case 0:
			setId(fg.getLongValue());
			break;

		case USER_ID:
		case 1:
			setUserId(fg.getLongValue());
			break;

		case KEYWORD:
		case 2:
			setKeyword(fg.getStringValue());
			break;

		case RESULT_TYPE:
		case 3:
			setResultType(fg.getBooleanValue());
			break;

		case ORDER_TYPE:
		case 4:
			setOrderType(fg.getIntValue());
			break;

		case CREAT_TIME:
		case 5:
			setCreatTime(fg.getStringValue());
			break;

		default:
			return super.onAssignField(fieldId, fg);
		}

		// Returning true reports that this class handled the field id.
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T dest) {
		// Fields are copied only when dest is this same type. Other targets get only what
		// super.convert copies. Strings are shared by reference, not duplicated.
		if (dest instanceof BCItemAtbSearchCounts) {
			BCItemAtbSearchCounts src = this;
			BCItemAtbSearchCounts d = (BCItemAtbSearchCounts) dest;

			// Each value is copied together with its flag, so dest ends up unset wherever the
			// source was unset.
			d.mId = src.mId;
			d.mHasId = src.mHasId;
			d.mUserId = src.mUserId;
			d.mHasUserId = src.mHasUserId;
			d.mKeyword = src.mKeyword;
			d.mResultType = src.mResultType;
			d.mHasResultType = src.mHasResultType;
			d.mOrderType = src.mOrderType;
			d.mHasOrderType = src.mHasOrderType;
			d.mCreatTime = src.mCreatTime;
		}

		// The base conversion always runs after the copy, including when the type check failed.
		return super.convert(dest);
	}
}
