package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A question of a book and its answers, as "|"-separated image paths.
 */
public class VZyQuestion extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	/**
	 * Each int id pairs with the S_ string after it; the string is the key used by the setter and
	 * by access errors.
	 */
	public static final String S_ID = "id";
	public static final int ANSWER_UPLOAD_TIME = -1425438902;
	public static final String S_ANSWER_UPLOAD_TIME = "answer_upload_time";
	public static final int ANSWER_UPLOADER = -1150523953;
	public static final String S_ANSWER_UPLOADER = "answer_uploader";
	public static final int ANSWERS = -847398795;
	public static final String S_ANSWERS = "answers";
	public static final int QUESTION = -1165870106;
	public static final String S_QUESTION = "question";
	public static final int ANSWERS_THUMBNAIL = 952939938;
	public static final String S_ANSWERS_THUMBNAIL = "answers_thumbnail";
	public static final int QUESTION_THUMBNAIL = 1899782099;
	public static final String S_QUESTION_THUMBNAIL = "question_thumbnail";

	// Variables
	private long mId;
	/**
	 * Only id and answer uploader are primitives with has-flags; every String field, including the
	 * upload time, uses null for unset.
	 */
	private boolean mHasId;
	/**
	 * The upload time is kept as text, not as a number like the time fields of other models.
	 */
	private String mAnswerUploadTime;
	private long mAnswerUploader;
	private boolean mHasAnswerUploader;
	private String mAnswers;
	private String mQuestion;
	private String mAnswersThumbnail;
	private String mQuestionThumbnail;

	// Methods
	public long getId() {
		// An unset id throws rather than returning 0.
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public String getAnswerUploadTime() {
		if (null != mAnswerUploadTime) {
			return mAnswerUploadTime;
		}
		throw new VModelAccessException(this, S_ANSWER_UPLOAD_TIME);
	}

	public long getAnswerUploader() {
		// An unset uploader throws rather than returning 0; check hasAnswerUploader first.
		if (mHasAnswerUploader) {
			return mAnswerUploader;
		}
		throw new VModelAccessException(this, S_ANSWER_UPLOADER);
	}

	public String getAnswers() {
		// Throws on null; an empty string still counts as present, since only null marks unset.
		if (null != mAnswers) {
			return mAnswers;
		}
		throw new VModelAccessException(this, S_ANSWERS);
	}

	public String getQuestion() {
		if (null != mQuestion) {
			return mQuestion;
		}
		throw new VModelAccessException(this, S_QUESTION);
	}

	public String getAnswersThumbnail() {
		if (null != mAnswersThumbnail) {
			return mAnswersThumbnail;
		}
		throw new VModelAccessException(this, S_ANSWERS_THUMBNAIL);
	}

	public String getQuestionThumbnail() {
		if (null != mQuestionThumbnail) {
			return mQuestionThumbnail;
		}
		throw new VModelAccessException(this, S_QUESTION_THUMBNAIL);
	}

	public void setId(long v) {
		mId = v;
		// No setter clears this flag, so an id once set stays present on this object.
		mHasId = true;
	}

	public void setAnswerUploadTime(String v) {
		mAnswerUploadTime = v;
	}

	public void setAnswerUploader(long v) {
		mAnswerUploader = v;
		mHasAnswerUploader = true;
	}

	public void setAnswers(String v) {
		// Null marks the answers unset again, and likewise for the other String setters.
		mAnswers = v;
	}

	public void setQuestion(String v) {
		mQuestion = v;
	}

	public void setAnswersThumbnail(String v) {
		mAnswersThumbnail = v;
	}

	public void setQuestionThumbnail(String v) {
		mQuestionThumbnail = v;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasAnswerUploadTime() {
		return mAnswerUploadTime != null;
	}

	public boolean hasAnswerUploader() {
		return mHasAnswerUploader;
	}

	public boolean hasAnswers() {
		return mAnswers != null;
	}

	public boolean hasQuestion() {
		return mQuestion != null;
	}

	public boolean hasAnswersThumbnail() {
		return mAnswersThumbnail != null;
	}

	public boolean hasQuestionThumbnail() {
		return mQuestionThumbnail != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case ID:
		// Cases 0 to 6 alias the named ids in declaration order; a new field needs both a named
		// and a positional case.
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case ANSWER_UPLOAD_TIME:
		case 1:
			setter.setStringValue(S_ANSWER_UPLOAD_TIME, mAnswerUploadTime);
			break;
		case ANSWER_UPLOADER:
		case 2:
			// The has-flag goes with the value because 0 alone cannot show a missing uploader.
			setter.setLongValue(mHasAnswerUploader, S_ANSWER_UPLOADER, mAnswerUploader);
			break;
		case ANSWERS:
		case 3:
			setter.setStringValue(S_ANSWERS, mAnswers);
			break;
		case QUESTION:
		case 4:
			setter.setStringValue(S_QUESTION, mQuestion);
			break;
		case ANSWERS_THUMBNAIL:
		case 5:
			setter.setStringValue(S_ANSWERS_THUMBNAIL, mAnswersThumbnail);
			break;
		case QUESTION_THUMBNAIL:
		case 6:
			setter.setStringValue(S_QUESTION_THUMBNAIL, mQuestionThumbnail);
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
		case ANSWER_UPLOAD_TIME:
		case 1:
			setAnswerUploadTime(getter.getStringValue());
			break;
		case ANSWER_UPLOADER:
		case 2:
			setAnswerUploader(getter.getLongValue());
			break;
		case ANSWERS:
		case 3:
			setAnswers(getter.getStringValue());
			break;
		case QUESTION:
		case 4:
			setQuestion(getter.getStringValue());
			break;
		case ANSWERS_THUMBNAIL:
		case 5:
			setAnswersThumbnail(getter.getStringValue());
			break;
		case QUESTION_THUMBNAIL:
		case 6:
			setQuestionThumbnail(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		// True marks the id as handled; unknown ids go to the base class.
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyQuestion) {
			VZyQuestion model = (VZyQuestion) ret;
			// Copies each flag with its value so unset fields stay unset; strings are shared
			// references.
			model.mId = mId;
			model.mHasId = mHasId;
			model.mAnswerUploadTime = mAnswerUploadTime;
			model.mAnswerUploader = mAnswerUploader;
			model.mHasAnswerUploader = mHasAnswerUploader;
			model.mAnswers = mAnswers;
			model.mQuestion = mQuestion;
			model.mAnswersThumbnail = mAnswersThumbnail;
			model.mQuestionThumbnail = mQuestionThumbnail;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Seven fields handled above, at positions 0 to 6; change both together.
		return super.getMemberCount() + 7;
	}
}
