package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A questionnaire question with its options.
 */
public class VZyQuestionNaire extends VBaseObjectModel {
	// Members
	public static final int ID = 3355;
	/**
	 * Each int id pairs with the S_ string after it; the string is the key used by the setter and
	 * by access errors.
	 */
	public static final String S_ID = "id";
	public static final int QUESTION_NAIRE_ANSWER_LIST = 1322142448;
	public static final String S_QUESTION_NAIRE_ANSWER_LIST = "question_naire_answer_list";
	public static final int QUESTION_NAME = -1030523068;
	public static final String S_QUESTION_NAME = "question_name";

	// Variables
	private long mId;
	/**
	 * The id has a flag because 0 is a valid value; the list and name use null for unset.
	 */
	private boolean mHasId;
	private VZyQuestionNaireAnswerList mQuestionNaireAnswerList;
	private String mQuestionName;

	// Methods
	public long getId() {
		if (mHasId) {
			return mId;
		}
		throw new VModelAccessException(this, S_ID);
	}

	public VZyQuestionNaireAnswerList getQuestionNaireAnswerList() {
		// Throws when no answer list was assigned; an empty list still counts as present.
		if (null != mQuestionNaireAnswerList) {
			return mQuestionNaireAnswerList;
		}
		throw new VModelAccessException(this, S_QUESTION_NAIRE_ANSWER_LIST);
	}

	public String getQuestionName() {
		if (null != mQuestionName) {
			return mQuestionName;
		}
		throw new VModelAccessException(this, S_QUESTION_NAME);
	}

	public void setId(long v) {
		mId = v;
		mHasId = true;
	}

	public void setQuestionNaireAnswerList(VZyQuestionNaireAnswerList v) {
		mQuestionNaireAnswerList = v;
	}

	public void setQuestionName(String v) {
		mQuestionName = v;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasQuestionNaireAnswerList() {
		return mQuestionNaireAnswerList != null;
	}

	public boolean hasQuestionName() {
		return mQuestionName != null;
	}

	@Override
	public IVModel createModel(boolean forWriting, int property, boolean isArrayItem) {
		// Supplies the concrete list type for the nested answer list. Only the named id matches
		// here; position 1 goes to the base class.
		switch (property) {
		case QUESTION_NAIRE_ANSWER_LIST:
			return new VZyQuestionNaireAnswerList();
		default:
			return super.createModel(forWriting, property, isArrayItem);
		}
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case ID:
		case 0:
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case QUESTION_NAIRE_ANSWER_LIST:
		case 1:
			// The list is handed over as a nested model, not as a flat value.
			setter.setModelValue(S_QUESTION_NAIRE_ANSWER_LIST, mQuestionNaireAnswerList);
			break;
		case QUESTION_NAME:
		case 2:
			setter.setStringValue(S_QUESTION_NAME, mQuestionName);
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
		case QUESTION_NAIRE_ANSWER_LIST:
		case 1:
			// A model of any other type in this slot makes the cast throw ClassCastException.
			setQuestionNaireAnswerList((VZyQuestionNaireAnswerList) getter.getModelValue());
			break;
		case QUESTION_NAME:
		case 2:
			setQuestionName(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		// True marks the id as handled; unknown ids go to the base class.
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyQuestionNaire) {
			VZyQuestionNaire model = (VZyQuestionNaire) ret;
			model.mId = mId;
			model.mHasId = mHasId;
			// The same list object is assigned, so both models refer to it and a change through
			// one shows in the other.
			model.mQuestionNaireAnswerList = mQuestionNaireAnswerList;
			model.mQuestionName = mQuestionName;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// Three fields handled above, at positions 0 to 2.
		return super.getMemberCount() + 3;
	}
}
