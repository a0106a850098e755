package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * Texts, image and links of one kind of share.
 */
public class VZyShareInfo extends VBaseObjectModel {
	// Members
	public static final int CONTENT = 951530617;
	/**
	 * Six fields, so the ids must not clash with each other or with the positional cases 0 to 5.
	 */
	public static final String S_CONTENT = "content";
	public static final int IMAGE_URL = -877823861;
	public static final String S_IMAGE_URL = "image_url";
	public static final int SINGLE_URL = 913970424;
	public static final String S_SINGLE_URL = "single_url";
	public static final int STATUS = -892481550;
	public static final String S_STATUS = "status";
	public static final int TARGET_URL = 486946241;
	public static final String S_TARGET_URL = "target_url";
	public static final int TITLE = 110371416;
	public static final String S_TITLE = "title";

	// Variables
	private String mContent;
	private String mImageUrl;
	private String mSingleUrl;
	/**
	 * Status is the only primitive field and the only one with a has-flag. The five strings use
	 * null for unset.
	 */
	private int mStatus;
	private boolean mHasStatus;
	private String mTargetUrl;
	private String mTitle;

	// Methods
	public String getContent() {
		// An empty string counts as set. Only null throws.
		if (null != mContent) {
			return mContent;
		}
		throw new VModelAccessException(this, S_CONTENT);
	}

	public String getImageUrl() {
		if (null != mImageUrl) {
			return mImageUrl;
		}
		throw new VModelAccessException(this, S_IMAGE_URL);
	}

	public String getSingleUrl() {
		if (null != mSingleUrl) {
			return mSingleUrl;
		}
		throw new VModelAccessException(this, S_SINGLE_URL);
	}

	public int getStatus() {
		if (mHasStatus) {
			return mStatus;
		}
		throw new VModelAccessException(this, S_STATUS);
	}

	public String getTargetUrl() {
		if (null != mTargetUrl) {
			return mTargetUrl;
		}
		throw new VModelAccessException(this, S_TARGET_URL);
	}

	public String getTitle() {
		if (null != mTitle) {
			return mTitle;
		}
		throw new VModelAccessException(this, S_TITLE);
	}

	/**
	 * Passing null here unsets the content again.
	 */
	public void setContent(String v) {
		mContent = v;
	}

	public void setImageUrl(String v) {
		mImageUrl = v;
	}

	public void setSingleUrl(String v) {
		mSingleUrl = v;
	}

	public void setStatus(int v) {
		mStatus = v;
		mHasStatus = true;
	}

	public void setTargetUrl(String v) {
		mTargetUrl = v;
	}

	public void setTitle(String v) {
		mTitle = v;
	}

	public boolean hasContent() {
		return mContent != null;
	}

	public boolean hasImageUrl() {
		return mImageUrl != null;
	}

	public boolean hasSingleUrl() {
		return mSingleUrl != null;
	}

	public boolean hasStatus() {
		return mHasStatus;
	}

	public boolean hasTargetUrl() {
		return mTargetUrl != null;
	}

	public boolean hasTitle() {
		return mTitle != null;
	}

	/**
	 * Positions 0 to 5 follow the order content, image_url, single_url, status, target_url, title.
	 * Other ids are passed up.
	 */
	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case CONTENT:
		case 0:
			setter.setStringValue(S_CONTENT, mContent);
			break;
		case IMAGE_URL:
		case 1:
			setter.setStringValue(S_IMAGE_URL, mImageUrl);
			break;
		case SINGLE_URL:
		case 2:
			setter.setStringValue(S_SINGLE_URL, mSingleUrl);
			break;
		case STATUS:
		case 3:
			setter.setIntValue(mHasStatus, S_STATUS, mStatus);
			break;
		case TARGET_URL:
		case 4:
			setter.setStringValue(S_TARGET_URL, mTargetUrl);
			break;
		case TITLE:
		case 5:
			setter.setStringValue(S_TITLE, mTitle);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	/**
	 * Returns true when one of the six fields was assigned, else the superclass result.
	 */
	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case CONTENT:
		case 0:
			setContent(getter.getStringValue());
			break;
		case IMAGE_URL:
		case 1:
			setImageUrl(getter.getStringValue());
			break;
		case SINGLE_URL:
		case 2:
			setSingleUrl(getter.getStringValue());
			break;
		case STATUS:
		case 3:
			setStatus(getter.getIntValue());
			break;
		case TARGET_URL:
		case 4:
			setTargetUrl(getter.getStringValue());
			break;
		case TITLE:
		case 5:
			setTitle(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	/**
	 * Copies values, and the status flag, only into a VZyShareInfo. The strings are shared by
	 * reference.
	 */
	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyShareInfo) {
			VZyShareInfo model = (VZyShareInfo) ret;
			model.mContent = mContent;
			model.mImageUrl = mImageUrl;
			model.mSingleUrl = mSingleUrl;
			model.mStatus = mStatus;
			model.mHasStatus = mHasStatus;
			model.mTargetUrl = mTargetUrl;
			model.mTitle = mTitle;
		}
		return super.convert(ret);
	}

	/**
	 * Six local fields, positional cases 0 to 5.
	 */
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 6;
	}
}
