package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A composition: title, grade, type, word count and its text.
 */
public class VZyArticle extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	public static final String S_ID = "id";
	public static final int CONTENT = 951530617;
	public static final String S_CONTENT = "content";
	public static final int GRADE = 98615255;
	public static final String S_GRADE = "grade";
	public static final int TITLE = 110371416;
	public static final String S_TITLE = "title";
	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";
	public static final int WORD_NUM = 28708049;
	public static final String S_WORD_NUM = "word_num";
	public static final int INFO = 3237038;
	public static final String S_INFO = "info";

	// Variables
	private long mId;
	/**
	 * id, grade, type and word_num use presence flags; content, title and info use null for unset.
	 */
	private boolean mHasId;
	private String mContent;
	/**
	 * grade is an int here, where VZyApplyBook keeps grade_id as a long.
	 */
	private int mGrade;
	private boolean mHasGrade;
	private String mTitle;
	private int mType;
	private boolean mHasType;
	/**
	 * word_num is stored as given and isn't derived from the length of content here.
	 */
	private int mWordNum;
	private boolean mHasWordNum;
	private String mInfo;

	// Methods
	public long getId() {
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	/**
	 * Throws when content is null, so an empty string counts as set but null does not.
	 */
	public String getContent() {
		if (null != mContent) {
			return mContent;
		}
		throw new VModelAccessException(this, S_CONTENT);
	}

	public int getGrade() {
		if (mHasGrade) {
			return mGrade;
		}
		throw new VModelAccessException(this, S_GRADE);
	}

	public String getTitle() {
		if (null != mTitle) {
			return mTitle;
		}
		throw new VModelAccessException(this, S_TITLE);
	}

	public int getType() {
		if (mHasType) {
			return mType;
		}
		throw new VModelAccessException(this, S_TYPE);
	}

	public int getWordNum() {
		if (mHasWordNum) {
			return mWordNum;
		}
		throw new VModelAccessException(this, S_WORD_NUM);
	}

	public String getInfo() {
		if (null != mInfo) {
			return mInfo;
		}
		throw new VModelAccessException(this, S_INFO);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	/**
	 * null clears the field; hasContent then returns false.
	 */
	public void setContent(String v) {
		mContent = v;
	}

	public void setGrade(int v) {
		mGrade = v;
		mHasGrade = true;
	}

	public void setTitle(String v) {
		mTitle = v;
	}

	public void setType(int v) {
		mType = v;
		mHasType = true;
	}

	public void setWordNum(int v) {
		mWordNum = v;
		mHasWordNum = true;
	}

	public void setInfo(String v) {
		mInfo = v;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasContent() {
		return mContent != null;
	}

	public boolean hasGrade() {
		return mHasGrade;
	}

	public boolean hasTitle() {
		return mTitle != null;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasWordNum() {
		return mHasWordNum;
	}

	public boolean hasInfo() {
		return mInfo != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Positions are 0 id, 1 content, 2 grade, 3 title, 4 type, 5 word_num, 6 info.
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case CONTENT:
		case 1:
			setter.setStringValue(S_CONTENT, mContent);
			break;
		case GRADE:
		case 2:
			setter.setIntValue(mHasGrade, S_GRADE, mGrade);
			break;
		case TITLE:
		case 3:
			setter.setStringValue(S_TITLE, mTitle);
			break;
		case TYPE:
		case 4:
			setter.setIntValue(mHasType, S_TYPE, mType);
			break;
		case WORD_NUM:
		case 5:
			setter.setIntValue(mHasWordNum, S_WORD_NUM, mWordNum);
			break;
		case INFO:
		case 6:
			setter.setStringValue(S_INFO, mInfo);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		// Returns true for the seven own members; other ids go to the base class.
		switch (id) {
		case ID:
		case 0:
			setId(getter.getLongValue());
			break;
		case CONTENT:
		case 1:
			setContent(getter.getStringValue());
			break;
		case GRADE:
		case 2:
			setGrade(getter.getIntValue());
			break;
		case TITLE:
		case 3:
			setTitle(getter.getStringValue());
			break;
		case TYPE:
		case 4:
			setType(getter.getIntValue());
			break;
		case WORD_NUM:
		case 5:
			setWordNum(getter.getIntValue());
			break;
		case INFO:
		case 6:
			setInfo(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Copies values with presence flags, so an unset member in the source leaves the target's
		// member unset too.
		if (ret instanceof VZyArticle) {
			VZyArticle model = (VZyArticle) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mContent = mContent;
			model.mGrade = mGrade;
			model.mHasGrade = mHasGrade;
			model.mTitle = mTitle;
			model.mType = mType;
			model.mHasType = mHasType;
			model.mWordNum = mWordNum;
			model.mHasWordNum = mHasWordNum;
			model.mInfo = mInfo;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Seven own members, one per position 0 to 6.
		return super.getMemberCount() + 7;
	}
}
