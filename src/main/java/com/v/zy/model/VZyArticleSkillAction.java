package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A praise (type 1) or its undo (type 0) on a composition comment.
 */
public class VZyArticleSkillAction extends VBaseObjectModel {
	// Members
	public static final int ARTICLE_SKILL_ID = 1484247794;
	/**
	 * Each field has an int id and a wire name. FLAG and USER_ID have the same values as the
	 * same-named fields in VZyArticleSkillComment, so a change to one must be made in every model
	 * that uses it.
	 */
	public static final String S_ARTICLE_SKILL_ID = "article_skill_id";
	public static final int FLAG = 3145580;
	public static final String S_FLAG = "flag";
	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";
	public static final int USER_ID = -147132913;
	public static final String S_USER_ID = "user_id";

	// Variables
	private long mArticleSkillId;
	/**
	 * Each primitive field has its own has-flag because 0 is a valid value and cannot mean "not
	 * set".
	 */
	private boolean mHasArticleSkillId;
	private int mFlag;
	private boolean mHasFlag;
	private int mType;
	private boolean mHasType;
	private long mUserId;
	private boolean mHasUserId;

	// Methods
	public long getArticleSkillId() {
		// A field that was never set throws VModelAccessException instead of returning 0, so
		// callers should check hasArticleSkillId() first.
		if (mHasArticleSkillId) {
			return mArticleSkillId;
		}
		throw new VModelAccessException(this, S_ARTICLE_SKILL_ID);
	}

	public int getFlag() {
		if (mHasFlag) {
			return mFlag;
		}
		throw new VModelAccessException(this, S_FLAG);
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

	public void setArticleSkillId(long v) {
		mArticleSkillId = v;
		mHasArticleSkillId = true;
	}

	public void setFlag(int v) {
		mFlag = v;
		mHasFlag = true;
	}

	public void setType(int v) {
		mType = v;
		mHasType = true;
	}

	public void setUserId(long v) {
		mUserId = v;
		mHasUserId = true;
	}

	public boolean hasArticleSkillId() {
		return mHasArticleSkillId;
	}

	public boolean hasFlag() {
		return mHasFlag;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	/**
	 * Each field answers to its named id and to its position 0–3. The has-flag is passed along
	 * with the value.
	 */
	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case ARTICLE_SKILL_ID:
		case 0:
			setter.setLongValue(mHasArticleSkillId, S_ARTICLE_SKILL_ID, mArticleSkillId);
			break;
		case FLAG:
		case 1:
			setter.setIntValue(mHasFlag, S_FLAG, mFlag);
			break;
		case TYPE:
		case 2:
			setter.setIntValue(mHasType, S_TYPE, mType);
			break;
		case USER_ID:
		case 3:
			setter.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	/**
	 * Returns true for the four fields handled here. Any other id goes to the base class, and its
	 * result is returned.
	 */
	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case ARTICLE_SKILL_ID:
		case 0:
			setArticleSkillId(getter.getLongValue());
			break;
		case FLAG:
		case 1:
			setFlag(getter.getIntValue());
			break;
		case TYPE:
		case 2:
			setType(getter.getIntValue());
			break;
		case USER_ID:
		case 3:
			setUserId(getter.getLongValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyArticleSkillAction) {
			VZyArticleSkillAction model = (VZyArticleSkillAction) ret;
			model.mArticleSkillId = mArticleSkillId;
			model.mHasArticleSkillId = mHasArticleSkillId;
			model.mFlag = mFlag;
			model.mHasFlag = mHasFlag;
			model.mType = mType;
			model.mHasType = mHasType;
			model.mUserId = mUserId;
			model.mHasUserId = mHasUserId;
		}
		return super.convert(ret);
	}

	/**
	 * Must equal the number of positions handled in both switches, 4 here.
	 */
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 4;
	}
}
