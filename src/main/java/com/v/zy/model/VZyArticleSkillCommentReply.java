package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A reply to a composition comment, possibly to another reply.
 */
public class VZyArticleSkillCommentReply extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	/**
	 * ID, USER_ID, CONTENT, HEAD_PORTRAIT and NICKNAME have the same values as in
	 * VZyArticleSkillComment. A change must be made in both.
	 */
	public static final String S_ID = "id";
	public static final int COMMENT_ID = 899150587;
	public static final String S_COMMENT_ID = "comment_id";
	public static final int USER_ID = -147132913;
	public static final String S_USER_ID = "user_id";
	public static final int CONTENT = 951530617;
	public static final String S_CONTENT = "content";
	public static final int REPLY_PARENT_ID = 993698235;
	public static final String S_REPLY_PARENT_ID = "reply_parent_id";
	public static final int REPLY_USER_ID = 178003386;
	public static final String S_REPLY_USER_ID = "reply_user_id";
	public static final int HEAD_PORTRAIT = -159007974;
	public static final String S_HEAD_PORTRAIT = "head_portrait";
	public static final int NICKNAME = 70690926;
	public static final String S_NICKNAME = "nickname";
	public static final int REPLY_USER_NAME = -737288342;
	public static final String S_REPLY_USER_NAME = "reply_user_name";

	// Variables
	private long mId;
	private boolean mHasId;
	private long mCommentId;
	private boolean mHasCommentId;
	private long mUserId;
	private boolean mHasUserId;
	/**
	 * The string fields have no has-flag; null means "not set".
	 */
	private String mContent;
	/**
	 * The reply-parent and reply-user ids may stay unset. getReplyParentId() and getReplyUserId()
	 * then throw, so check the has-methods first.
	 */
	private long mReplyParentId;
	private boolean mHasReplyParentId;
	private long mReplyUserId;
	private boolean mHasReplyUserId;
	private String mHeadPortrait;
	private String mNickname;
	private String mReplyUserName;

	// Methods
	public long getId() {
		// A never-set id throws VModelAccessException rather than returning 0.
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public long getCommentId() {
		if (mHasCommentId) {
			return mCommentId;
		}
		throw new VModelAccessException(this, S_COMMENT_ID);
	}

	public long getUserId() {
		if (mHasUserId) {
			return mUserId;
		}
		throw new VModelAccessException(this, S_USER_ID);
	}

	public String getContent() {
		if (null != mContent) {
			return mContent;
		}
		throw new VModelAccessException(this, S_CONTENT);
	}

	public long getReplyParentId() {
		if (mHasReplyParentId) {
			return mReplyParentId;
		}
		throw new VModelAccessException(this, S_REPLY_PARENT_ID);
	}

	public long getReplyUserId() {
		if (mHasReplyUserId) {
			return mReplyUserId;
		}
		throw new VModelAccessException(this, S_REPLY_USER_ID);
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

	public String getReplyUserName() {
		if (null != mReplyUserName) {
			return mReplyUserName;
		}
		throw new VModelAccessException(this, S_REPLY_USER_NAME);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	public void setCommentId(long v) {
		mCommentId = v;
		mHasCommentId = true;
	}

	public void setUserId(long v) {
		mUserId = v;
		mHasUserId = true;
	}

	public void setContent(String v) {
		mContent = v;
	}

	public void setReplyParentId(long v) {
		mReplyParentId = v;
		mHasReplyParentId = true;
	}

	public void setReplyUserId(long v) {
		mReplyUserId = v;
		mHasReplyUserId = true;
	}

	public void setHeadPortrait(String v) {
		mHeadPortrait = v;
	}

	public void setNickname(String v) {
		mNickname = v;
	}

	public void setReplyUserName(String v) {
		mReplyUserName = v;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasCommentId() {
		return mHasCommentId;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	public boolean hasContent() {
		return mContent != null;
	}

	public boolean hasReplyParentId() {
		return mHasReplyParentId;
	}

	public boolean hasReplyUserId() {
		return mHasReplyUserId;
	}

	public boolean hasHeadPortrait() {
		return mHeadPortrait != null;
	}

	public boolean hasNickname() {
		return mNickname != null;
	}

	public boolean hasReplyUserName() {
		return mReplyUserName != null;
	}

	/**
	 * Positions 0–8 follow the field order. The long ids pass their has-flag; the strings pass
	 * only a name and a value.
	 */
	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case COMMENT_ID:
		case 1:
			setter.setLongValue(mHasCommentId, S_COMMENT_ID, mCommentId);
			break;
		case USER_ID:
		case 2:
			setter.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		case CONTENT:
		case 3:
			setter.setStringValue(S_CONTENT, mContent);
			break;
		case REPLY_PARENT_ID:
		case 4:
			setter.setLongValue(mHasReplyParentId, S_REPLY_PARENT_ID, mReplyParentId);
			break;
		case REPLY_USER_ID:
		case 5:
			setter.setLongValue(mHasReplyUserId, S_REPLY_USER_ID, mReplyUserId);
			break;
		case HEAD_PORTRAIT:
		case 6:
			setter.setStringValue(S_HEAD_PORTRAIT, mHeadPortrait);
			break;
		case NICKNAME:
		case 7:
			setter.setStringValue(S_NICKNAME, mNickname);
			break;
		case REPLY_USER_NAME:
		case 8:
			setter.setStringValue(S_REPLY_USER_NAME, mReplyUserName);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	/**
	 * Returns true for the nine fields handled here. Any other id goes to the base class.
	 */
	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case ID:
		case 0:
			setId(getter.getLongValue());
			break;
		case COMMENT_ID:
		case 1:
			setCommentId(getter.getLongValue());
			break;
		case USER_ID:
		case 2:
			setUserId(getter.getLongValue());
			break;
		case CONTENT:
		case 3:
			setContent(getter.getStringValue());
			break;
		case REPLY_PARENT_ID:
		case 4:
			setReplyParentId(getter.getLongValue());
			break;
		case REPLY_USER_ID:
		case 5:
			setReplyUserId(getter.getLongValue());
			break;
		case HEAD_PORTRAIT:
		case 6:
			setHeadPortrait(getter.getStringValue());
			break;
		case NICKNAME:
		case 7:
			setNickname(getter.getStringValue());
			break;
		case REPLY_USER_NAME:
		case 8:
			setReplyUserName(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	/**
	 * All copied fields are primitives or strings, so the copy shares no mutable state with this
	 * object.
	 */
	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyArticleSkillCommentReply) {
			VZyArticleSkillCommentReply model = (VZyArticleSkillCommentReply) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mCommentId = mCommentId;
			model.mHasCommentId = mHasCommentId;
			model.mUserId = mUserId;
			model.mHasUserId = mHasUserId;
			model.mContent = mContent;
			model.mReplyParentId = mReplyParentId;
			model.mHasReplyParentId = mHasReplyParentId;
			model.mReplyUserId = mReplyUserId;
			model.mHasReplyUserId = mHasReplyUserId;
			model.mHeadPortrait = mHeadPortrait;
			model.mNickname = mNickname;
			model.mReplyUserName = mReplyUserName;
		}
		return super.convert(ret);
	}

	/**
	 * Must equal the 9 positions handled in both switches.
	 */
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 9;
	}
}
