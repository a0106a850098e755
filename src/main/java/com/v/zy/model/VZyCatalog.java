package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * An uploaded answer set for one chapter of a book; catalog joins its page paths with "|".
 */
public class VZyCatalog extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	public static final String S_ID = "id";
	public static final int ANONYMITY_FLAG = 1628359485;
	public static final String S_ANONYMITY_FLAG = "anonymity_flag";
	public static final int CATALOG = 555704345;
	public static final String S_CATALOG = "catalog";
	public static final int CHAPTER_NAME = -1657512131;
	public static final String S_CHAPTER_NAME = "chapter_name";
	public static final int STATUS = -892481550;
	public static final String S_STATUS = "status";
	public static final int BOOK_ID = 64676401;
	public static final String S_BOOK_ID = "book_id";
	public static final int CHAPTER_ID = 16152141;
	public static final String S_CHAPTER_ID = "chapter_id";
	public static final int UPLOADER = 1563991662;
	public static final String S_UPLOADER = "uploader";
	public static final int FAIL_STATE = 408203312;
	public static final String S_FAIL_STATE = "fail_state";

	// Variables
	private long mId;
	/**
	 * Numeric fields keep a has-flag because their zero default could be a real value; mCatalog,
	 * mChapterName and mFailState use null as unset.
	 */
	private boolean mHasId;
	private int mAnonymityFlag;
	private boolean mHasAnonymityFlag;
	private String mCatalog;
	private String mChapterName;
	private int mStatus;
	private boolean mHasStatus;
	private long mBookId;
	private boolean mHasBookId;
	private long mChapterId;
	private boolean mHasChapterId;
	private long mUploader;
	private boolean mHasUploader;
	private String mFailState;

	// Methods
	public long getId() {
		// Reading an unset field throws, so call hasId first when the value may be missing.
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public int getAnonymityFlag() {
		if (mHasAnonymityFlag) {
			return mAnonymityFlag;
		}
		throw new VModelAccessException(this, S_ANONYMITY_FLAG);
	}

	public String getCatalog() {
		if (null != mCatalog) {
			return mCatalog;
		}
		throw new VModelAccessException(this, S_CATALOG);
	}

	public String getChapterName() {
		if (null != mChapterName) {
			return mChapterName;
		}
		throw new VModelAccessException(this, S_CHAPTER_NAME);
	}

	public int getStatus() {
		if (mHasStatus) {
			return mStatus;
		}
		throw new VModelAccessException(this, S_STATUS);
	}

	public long getBookId() {
		if (mHasBookId) {
			return mBookId;
		}
		throw new VModelAccessException(this, S_BOOK_ID);
	}

	public long getChapterId() {
		if (mHasChapterId) {
			return mChapterId;
		}
		throw new VModelAccessException(this, S_CHAPTER_ID);
	}

	public long getUploader() {
		if (mHasUploader) {
			return mUploader;
		}
		throw new VModelAccessException(this, S_UPLOADER);
	}

	public String getFailState() {
		if (null != mFailState) {
			return mFailState;
		}
		throw new VModelAccessException(this, S_FAIL_STATE);
	}

	/**
	 * Setting any numeric field marks it present for good; no setter here clears the flag.
	 */
	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	public void setAnonymityFlag(int v) {
		mAnonymityFlag = v;
		mHasAnonymityFlag = true;
	}

	/**
	 * Null clears the catalog, so hasCatalog turns false again.
	 */
	public void setCatalog(String v) {
		mCatalog = v;
	}

	public void setChapterName(String v) {
		mChapterName = v;
	}

	public void setStatus(int v) {
		mStatus = v;
		mHasStatus = true;
	}

	public void setBookId(long v) {
		mBookId = v;
		mHasBookId = true;
	}

	public void setChapterId(long v) {
		mChapterId = v;
		mHasChapterId = true;
	}

	public void setUploader(long v) {
		mUploader = v;
		mHasUploader = true;
	}

	public void setFailState(String v) {
		mFailState = v;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasAnonymityFlag() {
		return mHasAnonymityFlag;
	}

	public boolean hasCatalog() {
		return mCatalog != null;
	}

	public boolean hasChapterName() {
		return mChapterName != null;
	}

	public boolean hasStatus() {
		return mHasStatus;
	}

	public boolean hasBookId() {
		return mHasBookId;
	}

	public boolean hasChapterId() {
		return mHasChapterId;
	}

	public boolean hasUploader() {
		return mHasUploader;
	}

	public boolean hasFailState() {
		return mFailState != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Fields are found by member id or by position 0 to 8. The two sets never overlap, since a
		// repeated case label would not compile.
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case ANONYMITY_FLAG:
		case 1:
			// anonymity_flag and status are written as ints and the id fields as longs; changing a
			// type means changing both switches, the getter and the setter.
			setter.setIntValue(mHasAnonymityFlag, S_ANONYMITY_FLAG, mAnonymityFlag);
			break;
		case CATALOG:
		case 2:
			setter.setStringValue(S_CATALOG, mCatalog);
			break;
		case CHAPTER_NAME:
		case 3:
			setter.setStringValue(S_CHAPTER_NAME, mChapterName);
			break;
		case STATUS:
		case 4:
			setter.setIntValue(mHasStatus, S_STATUS, mStatus);
			break;
		case BOOK_ID:
		case 5:
			setter.setLongValue(mHasBookId, S_BOOK_ID, mBookId);
			break;
		case CHAPTER_ID:
		case 6:
			setter.setLongValue(mHasChapterId, S_CHAPTER_ID, mChapterId);
			break;
		case UPLOADER:
		case 7:
			setter.setLongValue(mHasUploader, S_UPLOADER, mUploader);
			break;
		case FAIL_STATE:
		case 8:
			setter.setStringValue(S_FAIL_STATE, mFailState);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		// Mirrors onObtainField case for case, and the getter's value type must match the one
		// written there.
		switch (id) {
		case ID:
		case 0:
			setId(getter.getLongValue());
			break;
		case ANONYMITY_FLAG:
		case 1:
			setAnonymityFlag(getter.getIntValue());
			break;
		case CATALOG:
		case 2:
			setCatalog(getter.getStringValue());
			break;
		case CHAPTER_NAME:
		case 3:
			setChapterName(getter.getStringValue());
			break;
		case STATUS:
		case 4:
			setStatus(getter.getIntValue());
			break;
		case BOOK_ID:
		case 5:
			setBookId(getter.getLongValue());
			break;
		case CHAPTER_ID:
		case 6:
			setChapterId(getter.getLongValue());
			break;
		case UPLOADER:
		case 7:
			setUploader(getter.getLongValue());
			break;
		case FAIL_STATE:
		case 8:
			setFailState(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		// True means the id was handled here; unknown ids return the superclass's result.
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		// Each value is copied with its has-flag, so ret keeps the same set and unset fields.
		// Strings are shared, which holds because they are immutable.
		if (ret instanceof VZyCatalog) {
			VZyCatalog model = (VZyCatalog) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			model.mAnonymityFlag = mAnonymityFlag;
			model.mHasAnonymityFlag = mHasAnonymityFlag;
			model.mCatalog = mCatalog;
			model.mChapterName = mChapterName;
			model.mStatus = mStatus;
			model.mHasStatus = mHasStatus;
			model.mBookId = mBookId;
			model.mHasBookId = mHasBookId;
			model.mChapterId = mChapterId;
			model.mHasChapterId = mHasChapterId;
			model.mUploader = mUploader;
			model.mHasUploader = mHasUploader;
			model.mFailState = mFailState;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Nine fields sit at positions 0 to 8; keep this in step with the switches.
		return super.getMemberCount() + 9;
	}
}
