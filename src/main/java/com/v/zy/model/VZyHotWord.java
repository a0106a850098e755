package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * A hot search word for compositions.
 */
public class VZyHotWord extends VBaseObjectModel {
	// Members
	public static final int WORD = 3655434;
	/**
	 * The int id is matched in the switches below; the string is the key passed to the setter and
	 * to access errors.
	 */
	public static final String S_WORD = "word";

	// Variables
	private String mWord;

	// Methods
	public String getWord() {
		// A null word means unset, so reading it before setWord throws instead of returning null.
		if (null != mWord) {
			return mWord;
		}
		throw new VModelAccessException(this, S_WORD);
	}

	public void setWord(String v) {
		mWord = v;
	}

	public boolean hasWord() {
		return mWord != null;
	}

	@Override
	protected void onObtainField(int id, IVFieldSetter setter) {
		switch (id) {
		case WORD:
		// Position 0 is an alias of WORD; keep it in step with the count in getMemberCount.
		case 0:
			setter.setStringValue(S_WORD, mWord);
			break;
		default:
			super.onObtainField(id, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int id, IVFieldGetter getter) {
		switch (id) {
		case WORD:
		case 0:
			setWord(getter.getStringValue());
			break;
		default:
			return super.onAssignField(id, getter);
		}
		return true;
	}

	@Override
	public <T extends IVModel> T convert(T ret) {
		if (ret instanceof VZyHotWord) {
			VZyHotWord model = (VZyHotWord) ret;
			model.mWord = mWord;
		}
		return super.convert(ret);
	}

	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 1;
	}
}
