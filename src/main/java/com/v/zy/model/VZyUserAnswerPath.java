package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * One page of a user's answer.
 */
public class VZyUserAnswerPath extends VBaseObjectModel {
	// Members
	public static final int ANSWER = -1412808770;
	/**
	 * ANSWER is the String hashCode of S_ANSWER.
	 */
	public static final String S_ANSWER = "answer";

	// Variables
	private String mAnswer;

	// Methods
	public String getAnswer() {
		if (null != mAnswer) {
			return mAnswer;
		}
		// Throws when the page has no answer, so check hasAnswer first.
		throw new VModelAccessException(this, S_ANSWER);
	}

	public void setAnswer(String v) {
		mAnswer = v;
	}

	public boolean hasAnswer() {
		return mAnswer != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		// Matches either the hash key or position 0, the only own field.
		switch (id) {
		case ANSWER:
		case 0:
			setter.setStringValue(S_ANSWER, mAnswer);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case ANSWER:
		case 0:
			setAnswer(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyUserAnswerPath) {
			VZyUserAnswerPath model = (VZyUserAnswerPath) ret;
			model.mAnswer = mAnswer;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		// One own field, matching position 0.
		return super.getMemberCount() + 1;
	}
}
