package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A user liking a composition.
 */
public class VZyArticleAction extends VBaseObjectModel {
	// Members
	public static final int ARTICLE_ID = 164952324;
	/**
	 * ARTICLE_ID is new here; TYPE and USER_ID reuse the id values used by the other models.
	 */
	public static final String S_ARTICLE_ID = "article_id";
	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";
	public static final int USER_ID = -147132913;
	public static final String S_USER_ID = "user_id";

	// Variables
	private long mArticleId;
	/**
	 * Presence flags keep unset members apart from 0.
	 */
	private boolean mHasArticleId;
	private int mType;
	private boolean mHasType;
	private long mUserId;
	private boolean mHasUserId;

	// Methods
	public long getArticleId() {
		// Read only after setArticleId or an assignment; otherwise this throws.
		if (mHasArticleId) {
			return mArticleId;
		}
		throw new VModelAccessException(this, S_ARTICLE_ID);
	}

	public int getType() {
		if (mHasType) {
			return mType;
		}
		throw new VModelAccessException(this, S_TYPE);
	}

	public long getUserId() {
		if (mHasUserId) {
			return mUserId;
		}
		throw new VModelAccessException(this, S_USER_ID);
	}

	public void setArticleId(long v) {
		mArticleId = v;
		mHasArticleId = true;
	}

	public void setType(int v) {
		mType = v;
		mHasType = true;
	}

	public void setUserId(long v) {
		mUserId = v;
		mHasUserId = true;
	}

	public boolean hasArticleId() {
		return mHasArticleId;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Positions 0 to 2 are article_id, type, user_id; named ids reach the same members.
		switch (id) {
		case ARTICLE_ID:
		case 0:
			setter.setLongValue(mHasArticleId, S_ARTICLE_ID, mArticleId);
			break;
		case TYPE:
		case 1:
			setter.setIntValue(mHasType, S_TYPE, mType);
			break;
		case USER_ID:
		case 2:
			setter.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		// Setters mark each member present as it is assigned.
		switch (id) {
		case ARTICLE_ID:
		case 0:
			setArticleId(getter.getLongValue());
			break;
		case TYPE:
		case 1:
			setType(getter.getIntValue());
			break;
		case USER_ID:
		case 2:
			setUserId(getter.getLongValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Copies only when the target is a VZyArticleAction; the base class copy runs either way.
		if (ret instanceof VZyArticleAction) {
			VZyArticleAction model = (VZyArticleAction) ret;
			model.mArticleId = mArticleId;
			model.mHasArticleId = mHasArticleId;
			model.mType = mType;
			model.mHasType = mHasType;
			model.mUserId = mUserId;
			model.mHasUserId = mHasUserId;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Three own members, matching positions 0 to 2.
		return super.getMemberCount() + 3;
	}
}
