package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A writing-material article.
 */
public class VZyArticleSkill extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	public static final String S_ID = "id";
	public static final int CONTENT = 951530617;
	public static final String S_CONTENT = "content";
	public static final int TITLE = 110371416;
	public static final String S_TITLE = "title";

	// Variables
	private long mId;
	/**
	 * Only id has a presence flag; content and title use null for unset.
	 */
	private boolean mHasId;
	private String mContent;
	private String mTitle;

	// Methods
	public long getId() {
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public String getContent() {
		// Throws when content is null; call hasContent first if it may be missing.
		if (null != mContent) {
			return mContent;
		}
		throw new VModelAccessException(this, S_CONTENT);
	}

	public String getTitle() {
		if (null != mTitle) {
			return mTitle;
		}
		throw new VModelAccessException(this, S_TITLE);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	/**
	 * null makes the field unset again.
	 */
	public void setContent(String v) {
		mContent = v;
	}

	public void setTitle(String v) {
		mTitle = v;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasContent() {
		return mContent != null;
	}

	public boolean hasTitle() {
		return mTitle != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Positions are 0 id, 1 content, 2 title, in member order.
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case CONTENT:
		case 1:
			setter.setStringValue(S_CONTENT, mContent);
			break;
		case TITLE:
		case 2:
			setter.setStringValue(S_TITLE, mTitle);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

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
		case TITLE:
		case 2:
			setTitle(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// String members are copied by reference, together with id and its flag.
		if (ret instanceof VZyArticleSkill) {
			VZyArticleSkill model = (VZyArticleSkill) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mContent = mContent;
			model.mTitle = mTitle;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Three own members; keep equal to the positional cases.
		return super.getMemberCount() + 3;
	}
}
