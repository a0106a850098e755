package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A comment on a composition, with its praise count and its first replies.
 */
public class VZyArticleSkillComment extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	/**
	 * ID, CONTENT, HEAD_PORTRAIT, NICKNAME, FLAG and USER_ID have the same values as the
	 * same-named fields in the other models here. Keep them in step.
	 */
	public static final String S_ID = "id";
	public static final int CONTENT = 951530617;
	public static final String S_CONTENT = "content";
	public static final int HEAD_PORTRAIT = -159007974;
	public static final String S_HEAD_PORTRAIT = "head_portrait";
	public static final int NICKNAME = 70690926;
	public static final String S_NICKNAME = "nickname";
	public static final int PRAISE_FLAG = 725407823;
	public static final String S_PRAISE_FLAG = "praise_flag";
	public static final int PRAISE_NUM = -1084970429;
	public static final String S_PRAISE_NUM = "praise_num";
	public static final int REPLY_TOTAL = 155580847;
	public static final String S_REPLY_TOTAL = "reply_total";
	public static final int SUBCOMMENTREPLYLIST = -436395671;
	public static final String S_SUBCOMMENTREPLYLIST = "subCommentReplyList";
	public static final int ART_ID = -1409107849;
	public static final String S_ART_ID = "art_id";
	public static final int FLAG = 3145580;
	public static final String S_FLAG = "flag";
	public static final int USER_ID = -147132913;
	public static final String S_USER_ID = "user_id";

	// Variables
	private long mId;
	private boolean mHasId;
	/**
	 * The strings and the reply list have no has-flag; null means "not set". Setting null
	 * therefore makes the field absent again.
	 */
	private String mContent;
	private String mHeadPortrait;
	private String mNickname;
	private int mPraiseFlag;
	private boolean mHasPraiseFlag;
	private int mPraiseNum;
	private boolean mHasPraiseNum;
	private int mReplyTotal;
	private boolean mHasReplyTotal;
	private VZyArticleSkillCommentReplyList mSubCommentReplyList;
	private long mArtId;
	private boolean mHasArtId;
	private int mFlag;
	private boolean mHasFlag;
	private long mUserId;
	private boolean mHasUserId;

	// Methods
	public long getId() {
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public String getContent() {
		// Throws on null, so hasContent() should be checked before reading an optional string.
		if (null != mContent) {
			return mContent;
		}
		throw new VModelAccessException(this, S_CONTENT);
	}

	public String getHeadPortrait() {
		if (null != mHeadPortrait) {
			return mHeadPortrait;
		}
		throw new VModelAccessException(this, S_HEAD_PORTRAIT);
	}

	public String getNickname() {
		if (null != mNickname) {
			return mNickname;
		}
		throw new VModelAccessException(this, S_NICKNAME);
	}

	public int getPraiseFlag() {
		if (mHasPraiseFlag) {
			return mPraiseFlag;
		}
		throw new VModelAccessException(this, S_PRAISE_FLAG);
	}

	public int getPraiseNum() {
		if (mHasPraiseNum) {
			return mPraiseNum;
		}
		throw new VModelAccessException(this, S_PRAISE_NUM);
	}

	public int getReplyTotal() {
		if (mHasReplyTotal) {
			return mReplyTotal;
		}
		throw new VModelAccessException(this, S_REPLY_TOTAL);
	}

	public VZyArticleSkillCommentReplyList getSubCommentReplyList() {
		if (null != mSubCommentReplyList) {
			return mSubCommentReplyList;
		}
		throw new VModelAccessException(this, S_SUBCOMMENTREPLYLIST);
	}

	public long getArtId() {
		if (mHasArtId) {
			return mArtId;
		}
		throw new VModelAccessException(this, S_ART_ID);
	}

	public int getFlag() {
		if (mHasFlag) {
			return mFlag;
		}
		throw new VModelAccessException(this, S_FLAG);
	}

	public long getUserId() {
		if (mHasUserId) {
			return mUserId;
		}
		throw new VModelAccessException(this, S_USER_ID);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	public void setContent(String v) {
		mContent = v;
	}

	public void setHeadPortrait(String v) {
		mHeadPortrait = v;
	}

	public void setNickname(String v) {
		mNickname = v;
	}

	public void setPraiseFlag(int v) {
		mPraiseFlag = v;
		mHasPraiseFlag = true;
	}

	public void setPraiseNum(int v) {
		mPraiseNum = v;
		mHasPraiseNum = true;
	}

	public void setReplyTotal(int v) {
		mReplyTotal = v;
		mHasReplyTotal = true;
	}

	public void setSubCommentReplyList(VZyArticleSkillCommentReplyList v) {
		mSubCommentReplyList = v;
	}

	public void setArtId(long v) {
		mArtId = v;
		mHasArtId = true;
	}

	public void setFlag(int v) {
		mFlag = v;
		mHasFlag = true;
	}

	public void setUserId(long v) {
		mUserId = v;
		mHasUserId = true;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasContent() {
		return mContent != null;
	}

	public boolean hasHeadPortrait() {
		return mHeadPortrait != null;
	}

	public boolean hasNickname() {
		return mNickname != null;
	}

	public boolean hasPraiseFlag() {
		return mHasPraiseFlag;
	}

	public boolean hasPraiseNum() {
		return mHasPraiseNum;
	}

	public boolean hasReplyTotal() {
		return mHasReplyTotal;
	}

	public boolean hasSubCommentReplyList() {
		return mSubCommentReplyList != null;
	}

	public boolean hasArtId() {
		return mHasArtId;
	}

	public boolean hasFlag() {
		return mHasFlag;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	/**
	 * Returns the concrete reply list type when the nested sub-comment list is built, which the
	 * cast in onAssignField depends on. Only the named id is matched here, not position 7.
	 */
	@Override
	public IVModel createModel(boolean forWriting, int property, boolean isArrayItem) {
		switch (property) {
		case SUBCOMMENTREPLYLIST:
			return new VZyArticleSkillCommentReplyList();
		default:
			return super.createModel(forWriting, property, isArrayItem);
		}
	}

	/**
	 * Positions 0–10 follow the field order. The strings and the reply list pass only a name and a
	 * value; the primitive fields also pass their has-flag.
	 */
	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case CONTENT:
		case 1:
			setter.setStringValue(S_CONTENT, mContent);
			break;
		case HEAD_PORTRAIT:
		case 2:
			setter.setStringValue(S_HEAD_PORTRAIT, mHeadPortrait);
			break;
		case NICKNAME:
		case 3:
			setter.setStringValue(S_NICKNAME, mNickname);
			break;
		case PRAISE_FLAG:
		case 4:
			setter.setIntValue(mHasPraiseFlag, S_PRAISE_FLAG, mPraiseFlag);
			break;
		case PRAISE_NUM:
		case 5:
			setter.setIntValue(mHasPraiseNum, S_PRAISE_NUM, mPraiseNum);
			break;
		case REPLY_TOTAL:
		case 6:
			setter.setIntValue(mHasReplyTotal, S_REPLY_TOTAL, mReplyTotal);
			break;
		case SUBCOMMENTREPLYLIST:
		case 7:
			setter.setModelValue(S_SUBCOMMENTREPLYLIST, mSubCommentReplyList);
			break;
		case ART_ID:
		case 8:
			setter.setLongValue(mHasArtId, S_ART_ID, mArtId);
			break;
		case FLAG:
		case 9:
			setter.setIntValue(mHasFlag, S_FLAG, mFlag);
			break;
		case USER_ID:
		case 10:
			setter.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	/**
	 * Returns true for the eleven fields handled here. Unknown ids go to the base class, and its
	 * result is returned.
	 */
	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case ID:
		case 0:
			setId(getter.getLongValue());
			break;
		case CONTENT:
		case 1:
			setContent(getter.getStringValue());
			break;
		case HEAD_PORTRAIT:
		case 2:
			setHeadPortrait(getter.getStringValue());
			break;
		case NICKNAME:
		case 3:
			setNickname(getter.getStringValue());
			break;
		case PRAISE_FLAG:
		case 4:
			setPraiseFlag(getter.getIntValue());
			break;
		case PRAISE_NUM:
		case 5:
			setPraiseNum(getter.getIntValue());
			break;
		case REPLY_TOTAL:
		case 6:
			setReplyTotal(getter.getIntValue());
			break;
		case SUBCOMMENTREPLYLIST:
		case 7:
			// The cast holds only if the getter's model is a VZyArticleSkillCommentReplyList, as
			// createModel supplies.
			setSubCommentReplyList((VZyArticleSkillCommentReplyList) getter.getModelValue());
			break;
		case ART_ID:
		case 8:
			setArtId(getter.getLongValue());
			break;
		case FLAG:
		case 9:
			setFlag(getter.getIntValue());
			break;
		case USER_ID:
		case 10:
			setUserId(getter.getLongValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	/**
	 * Copies every field into ret when it is of this type, then lets the base class copy its part.
	 * The reply list is shared by reference, so changes through either object show in both.
	 */
	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyArticleSkillComment) {
			VZyArticleSkillComment model = (VZyArticleSkillComment) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mContent = mContent;
			model.mHeadPortrait = mHeadPortrait;
			model.mNickname = mNickname;
			model.mPraiseFlag = mPraiseFlag;
			model.mHasPraiseFlag = mHasPraiseFlag;
			model.mPraiseNum = mPraiseNum;
			model.mHasPraiseNum = mHasPraiseNum;
			model.mReplyTotal = mReplyTotal;
			model.mHasReplyTotal = mHasReplyTotal;
			model.mSubCommentReplyList = mSubCommentReplyList;
			model.mArtId = mArtId;
			model.mHasArtId = mHasArtId;
			model.mFlag = mFlag;
			model.mHasFlag = mHasFlag;
			model.mUserId = mUserId;
			model.mHasUserId = mHasUserId;
		}
		return super.convert(ret);
	}

	/**
	 * Must equal the 11 positions handled in both switches.
	 */
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 11;
	}
}
